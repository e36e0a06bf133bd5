/*
 * Names eight logging categories, from request logging to debug levels.
 */
package com.fennevex.finals;

public enum LogFlag
{
  REQUESTS,
  INCLUDE_ACCESS_TOKENS,
  INCLUDE_RAW_RESPONSES,
  CACHE,
  APP_EVENTS,
  DEVELOPER_ERRORS,
  GRAPH_API_DEBUG_WARNING,
  GRAPH_API_DEBUG_INFO;
}
