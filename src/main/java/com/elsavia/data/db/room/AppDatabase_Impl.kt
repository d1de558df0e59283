/*
 * Builds and validates the SQLite schema behind AppDatabase and hands out its wishlist DAO. The
 * delegate from createOpenDelegate creates, drops and validates the tables wishlist, product_item
 * and cross_ref, and starts change tracking on open. createInvalidationTracker and clearAllTables
 * name the same three tables, so all of these lists must change together. No auto migrations or
 * auto migration specs are declared.
 */
package com.elsavia.data.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "REMOVAL", "UNREACHABLE_CODE", "DEPRECATION", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "USELESS_CAST", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "PackageDirectoryMismatch", "RedundantSemicolon", "RemoveRedundantBackticks", "UnnecessaryOptInAnnotation", "SetterBackingFieldAssignment"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first wishlistDao() call and then reused; Kotlin's default lazy is synchronized,
   * so concurrent first calls share one instance.
   */
  private val _wishlistDao: Lazy<WishlistDao> = lazy {
    WishlistDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database version; the first hash string is the same value
    // createAllTables writes into room_master_table, so the two must change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "27116750a35e83e2cf095db7f40d521b", "88eeb29725feb7e967d117a288bb6d23") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS lets this run on a file that already has the table without failing;
        // wishlistId uses AUTOINCREMENT, so SQLite assigns ids.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `wishlist` (`wishlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientId` TEXT NOT NULL, `thumbnail` TEXT, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `defaultWishlist` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_item` (`productItemId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`productItemId`))")
        // The composite key allows a product in several wishlists but only one row per pair; with
        // no foreign keys declared, SQLite does not remove these rows when a wishlist or product
        // is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cross_ref` (`wishlistId` INTEGER NOT NULL, `productItemId` TEXT NOT NULL, PRIMARY KEY(`wishlistId`, `productItemId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id on a primary key column means INSERT OR REPLACE overwrites the stored hash
        // instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27116750a35e83e2cf095db7f40d521b')")
      }

      // Drops only the three entity tables; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `wishlist`")
        connection.execSQL("DROP TABLE IF EXISTS `product_item`")
        connection.execSQL("DROP TABLE IF EXISTS `cross_ref`")
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on this connection at each open, so observers of the tables
        // listed in createInvalidationTracker get change notifications.
        internalInitInvalidationTracker(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Rebuilds the expected shape of each table and compares it with what read() finds, in the
      // order wishlist, product_item, cross_ref; the first mismatch returns a failed result
      // holding both descriptions, and later tables are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsWishlist: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, SQL type, not-null flag, primary key position, default value and
        // origin; position 1 makes wishlistId the sole key column, and 0 on the others marks them
        // non-key.
        _columnsWishlist.put("wishlistId", TableInfo.Column("wishlistId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWishlist.put("clientId", TableInfo.Column("clientId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWishlist.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWishlist.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWishlist.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWishlist.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWishlist.put("defaultWishlist", TableInfo.Column("defaultWishlist", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the existing table must also have no foreign keys or indices for the
        // comparison to pass.
        val _foreignKeysWishlist: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWishlist: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWishlist: TableInfo = TableInfo("wishlist", _columnsWishlist, _foreignKeysWishlist,
            _indicesWishlist)
        val _existingWishlist: TableInfo = read(connection, "wishlist")
        if (!_infoWishlist.equals(_existingWishlist)) {
          return RoomOpenDelegate.ValidationResult(false,
              "wishlist(com.elsavia.data.models.wishlist.Wishlist).\n Expected:\n" + _infoWishlist +
              "\n Found:\n" + _existingWishlist)
        }
        val _columnsProductItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProductItem.put("productItemId", TableInfo.Column("productItemId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductItem.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductItem.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProductItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductItem: TableInfo = TableInfo("product_item", _columnsProductItem,
            _foreignKeysProductItem, _indicesProductItem)
        val _existingProductItem: TableInfo = read(connection, "product_item")
        if (!_infoProductItem.equals(_existingProductItem)) {
          return RoomOpenDelegate.ValidationResult(false,
              "product_item(com.elsavia.data.models.wishlist.ProductItem).\n Expected:\n" + _infoProductItem +
              "\n Found:\n" + _existingProductItem)
        }
        val _columnsCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCrossRef.put("wishlistId", TableInfo.Column("wishlistId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Position 2 after wishlistId's 1 reproduces the column order of PRIMARY KEY(wishlistId,
        // productItemId); swapping the positions would fail validation against tables made by
        // createAllTables.
        _columnsCrossRef.put("productItemId", TableInfo.Column("productItemId", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCrossRef: TableInfo = TableInfo("cross_ref", _columnsCrossRef,
            _foreignKeysCrossRef, _indicesCrossRef)
        val _existingCrossRef: TableInfo = read(connection, "cross_ref")
        if (!_infoCrossRef.equals(_existingCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false,
              "cross_ref(com.elsavia.data.models.wishlist.WishlistProductItemCrossRef).\n Expected:\n" +
              _infoCrossRef + "\n Found:\n" + _existingCrossRef)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views exist, so the tracker watches exactly these three table names.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "wishlist", "product_item",
        "cross_ref")
  }

  public override fun clearAllTables() {
    // The false argument says there are no foreign keys to handle while clearing, matching the
    // empty foreign-key sets in validation.
    super.performClear(false, "wishlist", "product_item", "cross_ref")
  }

  protected override
      fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // Only WishlistDao is listed; its required converters are whatever WishlistDao_Impl reports.
    _typeConvertersMap.put(WishlistDao::class, WishlistDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto migration spec instances are required when building the
   * database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val __autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return __autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Always empty: no automatic migrations are produced for any version.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reads the lazy field, so every call returns the same DAO instance.
   */
  public override fun wishlistDao(): WishlistDao = _wishlistDao.value
}
