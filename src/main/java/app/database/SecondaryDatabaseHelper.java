/*
 * Opens db4.db at version 1 through the base helper and ignores its type argument.
 */
package app.database;

import android.content.Context;

import app.storage.BaseDatabaseHelper;

import java.util.ArrayList;

public final class SecondaryDatabaseHelper extends BaseDatabaseHelper {

  public SecondaryDatabaseHelper(Context c, int type) {
    super(c, "db4.db", 1);
    new ArrayList<>();
  }
}
