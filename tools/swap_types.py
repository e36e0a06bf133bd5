"""Swaps resource type ids 0x01 and 0x02 (attr and anim) in an aapt-built apk (resources.arsc and
every compiled XML) and in the generated R sources. Usage: swap_types.py APK R_TXT R_JAVA..."""
import re, struct, sys, zipfile

REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if v >> 16 == 0x7f01:
        return 0x7f020000 | (v & 0xffff)
    if v >> 16 == 0x7f02:
        return 0x7f010000 | (v & 0xffff)
    return v


def patch_u32(b, off):
    struct.pack_into('<I', b, off, swap_id(struct.unpack_from('<I', b, off)[0]))


def patch_value(b, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if b[off + 3] in REF_TYPES:
        patch_u32(b, off + 4)


def patch_package(b, start, end):
    hsize = struct.unpack_from('<H', b, start + 2)[0]
    type_strings = start + struct.unpack_from('<I', b, start + 268)[0]
    offs = type_strings + struct.unpack_from('<H', b, type_strings + 2)[0]
    a, c = struct.unpack_from('<II', b, offs)
    struct.pack_into('<II', b, offs, c, a)  # type names follow their ids
    p = start + hsize
    while p < end:
        ctype, chsize, csize = struct.unpack_from('<HHI', b, p)
        if ctype in (0x0201, 0x0202) and b[p + 8] in (1, 2):
            b[p + 8] = 3 - b[p + 8]
        if ctype == 0x0201:
            count, entries_start = struct.unpack_from('<II', b, p + 12)
            for i in range(count):
                eo = struct.unpack_from('<I', b, p + chsize + 4 * i)[0]
                if eo == 0xffffffff:
                    continue
                e = p + entries_start + eo
                esize, eflags = struct.unpack_from('<HH', b, e)
                if eflags & 1:
                    patch_u32(b, e + 8)
                    n = struct.unpack_from('<I', b, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        patch_u32(b, m)
                        patch_value(b, m + 4)
                        m += 12
                else:
                    patch_value(b, e + esize)
        p += csize


def patch_arsc(data):
    b = bytearray(data)
    p = struct.unpack_from('<H', b, 2)[0]
    while p < len(b):
        ctype, _, csize = struct.unpack_from('<HHI', b, p)
        if ctype == 0x0200 and struct.unpack_from('<I', b, p + 8)[0] == 0x7f:
            patch_package(b, p, p + csize)
        p += csize
    return bytes(b)


def patch_xml(data):
    b = bytearray(data)
    if struct.unpack_from('<H', b, 0)[0] != 0x0003:
        return data
    p = struct.unpack_from('<H', b, 2)[0]
    while p < len(b):
        ctype, chsize, csize = struct.unpack_from('<HHI', b, p)
        if ctype == 0x0180:
            for o in range(p + chsize, p + csize, 4):
                patch_u32(b, o)
        elif ctype == 0x0102:
            ext = p + chsize
            astart, asize, acount = struct.unpack_from('<HHH', b, ext + 8)
            for i in range(acount):
                patch_value(b, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            patch_value(b, p + chsize + 4)
        p += csize
    return bytes(b)


def main(apk, *texts):
    with zipfile.ZipFile(apk) as z:
        items = [(i, z.read(i.filename)) for i in z.infolist()]
    with zipfile.ZipFile(apk, 'w') as z:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = patch_arsc(data)
            elif info.filename.endswith('.xml'):
                data = patch_xml(data)
            z.writestr(info, data)
    pattern = re.compile(r'0x7f0([12])([0-9a-f]{4})')
    for path in texts:
        with open(path) as f:
            text = f.read()
        text = pattern.sub(lambda m: '0x7f0%d%s' % (3 - int(m.group(1)), m.group(2)), text)
        with open(path, 'w') as f:
            f.write(text)


if __name__ == '__main__':
    main(*sys.argv[1:])
