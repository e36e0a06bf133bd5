/*
 * Shows an in-app rating dialog through a lazily created singleton and sends the user somewhere
 * based on the score. The dialog starts at five stars. On submit, a lower score opens an email
 * composer, while five stars opens the store page built by getRatingIntent. Showing the dialog
 * clears the singleton's shouldShowPrompt flag. Every submit made while online stores an isRating
 * preference flag.
 */
package com.fennevex.finals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevex.vbn.layout_pro.ra.BaseRatingBar;
import com.fennevex.vbn.layout_pro.ra.ScaleRatingBar;

public class RatingHelper {
  /**
   * Volatile is needed for the double-checked locking below, so other threads see a fully
   * constructed instance and not a partly built one.
   */
  private static volatile RatingHelper instance;
  public boolean shouldShowPrompt;

  private RatingHelper() {
    shouldShowPrompt = false;
  }

  /**
   * The first, unlocked check skips locking once the instance exists. The second check inside the
   * lock stops two threads that both saw null from each creating an instance.
   */
  public static RatingHelper getInstance() {
    if (instance == null) {
      synchronized (RatingHelper.class) {
        if (instance == null) {
          instance = new RatingHelper();
        }
      }
    }
    return instance;
  }

  public void showRatingDialog(Activity activity) {
    // Skips finishing activities, since adding a dialog window for an activity that is going away
    // can throw.
    if (!activity.isFinishing()) {
        new RatingDialog(activity).show();
    }
  }

  public void markPromptShown() {
    shouldShowPrompt = false;
  }

  public class RatingDialog extends Dialog
  {
    /**
     * Starts at 5.0, so submitting without touching the bar counts as a full rating and takes the
     * store branch.
     */
    private float rating = 5.0F;
    private ScaleRatingBar ratingBar;
    private ImageView ratingIcon;
    private View closeButton;
    private TextView submitButton;

    public RatingDialog(final Context context)
    {
      super(context, R.style.Dialog_FullWidth);
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      setContentView(R.layout.dialog_rating);
      // Outside taps do not dismiss the dialog, so only the close or submit buttons end it.
      setCanceledOnTouchOutside(false);
      this.ratingIcon = findViewById(R.id.ic_rating);
      this.ratingBar = findViewById(R.id.rating_bar);
      this.ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener()
      {
        public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser)
        {
          RatingDialog.this.rating = rating;
          // Any score below 5.0, such as 4.5, shows the sad icon, and only exactly 5.0 shows the
          // happy one.
          if (rating < 5.0F) {
            RatingDialog.this.ratingIcon.setImageResource(R.drawable.ic_sad_emoji);
            return;
          }
          RatingDialog.this.ratingIcon.setImageResource(R.drawable.ic_happy_emoji);
        }
      });
      this.closeButton = findViewById(R.id.tv_close);
      this.closeButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          RatingDialog.this.dismiss();
        }
      });
      this.submitButton = findViewById(R.id.tv_submit);
      this.submitButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          // Connectivity is checked before either route. When offline, submit only shows a toast,
          // leaves the dialog open and stores no isRating flag.
          if(!NetworkUtils.isNetworkAvailable(FinalsApplication.getInstance()))
          {
            ToastUtils.show(R.string.no_internet);
            return;
          }

          if (RatingDialog.this.rating < 5.0F)
          {
            // ACTION_SENDTO with mailto data targets email apps only. If none can handle it,
            // startActivity throws, and the catch dismisses the dialog and logs the error.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback));
            try {
            context.startActivity(intent);
            RatingDialog.this.dismiss();
          }
          catch (Exception e) {
            RatingDialog.this.dismiss();
            ExceptionLogger.log(e);
          }
        }
        else { // full rating: open the store page
          try {
          // This is launched from the application context, which relies on the NEW_TASK flag set
          // in getRatingIntent. Any failure, including a null intent, shows the not-installed
          // toast.
          FinalsApplication.getInstance().startActivity(getRatingIntent(FinalsApplication.getInstance()));
          RatingDialog.this.dismiss();
        }
        catch (Exception e) {
          ToastUtils.show(R.string.play_store_not_installed);
          RatingDialog.this.dismiss();
        }
        }
          // Runs after either branch, even when launching failed.
          SharedPrefs.getInstance().putBoolean("isRating", true);
      }
      });

    }

    public void show()
    {
      super.show();
      RatingHelper.getInstance().markPromptShown();
    }
  }

  public Intent getRatingIntent(Context context) {
    // Builds the store details URI from this app's own package name.
    Uri uri = Uri.parse("http://market.android.com/details?id=" + context.getPackageName());
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    // If the store app is installed, the intent is pinned to it. Otherwise a generic web VIEW
    // intent is resolved, and null is returned when nothing can handle it, leaving the unpinned
    // intent for a browser.
    if (PackageUtils.isPackageInstalled("com.android.vending")) {
      goToMarket.setPackage("com.android.vending");
    } else {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
      ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
      if (info == null) {
        return null;
      }
    }
    // NEW_TASK is needed because the caller starts this from a non-activity context.
    goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return goToMarket;
  }
}
