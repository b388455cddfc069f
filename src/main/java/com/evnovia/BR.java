/*
 * Holds the ids of the data binding variables. A binding's setVariable compares its argument
 * against these ids; for example, BR.viewModel (47) makes ActivityBestPostsBinding and MainBinding
 * call their setViewModel. The ids run from 0 to 48 in alphabetical order of the names after _all.
 */
package com.evnovia;

public class BR {
  /**
   * _all, 0, stands for every property at once, as in a notifyChange call.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int billing = 3;

  public static final int category = 4;

  public static final int chapterName = 5;

  public static final int clickHandler = 6;

  public static final int colorSettings = 7;

  public static final int comment = 8;

  public static final int controller = 9;

  public static final int count = 10;

  public static final int description = 11;

  public static final int editorState = 12;

  public static final int enabled = 13;

  public static final int eventHandler = 14;

  public static final int flag = 15;

  public static final int folder = 16;

  /**
   * following is the variable that UserAdapter's header sets with setFollowing.
   */
  public static final int following = 17;

  public static final int fontEditViewModel = 18;

  public static final int fontItem = 19;

  public static final int fontTypeEntity = 20;

  public static final int handler = 21;

  public static final int host = 22;

  public static final int imageItem = 23;

  public static final int isSubscribed = 24;

  public static final int item = 25;

  public static final int items = 26;

  public static final int layerItem = 27;

  public static final int listener = 28;

  public static final int message = 29;

  public static final int messageHandler = 30;

  public static final int model = 31;

  public static final int notification = 32;

  public static final int notificationsEnabled = 33;

  public static final int post = 34;

  public static final int saying = 35;

  public static final int selected = 36;

  public static final int shareEnabled = 37;

  public static final int shareVisible = 38;

  public static final int sheetController = 39;

  public static final int showLoading = 40;

  public static final int showOnlyChristian = 41;

  public static final int soundEnabled = 42;

  public static final int text = 43;

  public static final int unsplashImage = 44;

  public static final int user = 45;

  public static final int userName = 46;

  public static final int viewModel = 47;

  public static final int visible = 48;
}
