/*
 * Stores and reads wishlists, product items and the `cross_ref` table that links them, using
 * SQLite through Room's connection helpers. The constructor builds six adapters once; each holds
 * an insert, delete or update statement and binds an entity's fields to it. Every public suspend
 * method runs its work inside `performSuspending`, whose flags mark it read-only or writing and in
 * or out of a transaction. Reads that return wishlists with their products step the wishlist query
 * twice. The first pass collects wishlist ids into a `LongSparseArray`,
 * `fetchRelationshipProductItem` fills each id's product list through a join on `cross_ref`, and
 * the second pass builds the results from the same statement.
 */
package com.elsavia.data.db.room

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.elsavia.data.models.wishlist.ProductItem
import com.elsavia.data.models.wishlist.Wishlist
import com.elsavia.data.models.wishlist.WishlistProductItemCrossRef
import com.elsavia.data.models.wishlist.WishlistWithProducts

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class WishlistDao_Impl(
  __db: RoomDatabase,
) : WishlistDao() {
  /**
   * Database whose connections every DAO method borrows through `performSuspending`; it is fixed
   * at construction.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfWishlist: EntityInsertAdapter<Wishlist>

  private val __insertAdapterOfProductItem: EntityInsertAdapter<ProductItem>

  private val __insertAdapterOfWishlistProductItemCrossRef:
      EntityInsertAdapter<WishlistProductItemCrossRef>

  private val __deleteAdapterOfWishlist: EntityDeleteOrUpdateAdapter<Wishlist>

  private val __deleteAdapterOfProductItem: EntityDeleteOrUpdateAdapter<ProductItem>

  private val __updateAdapterOfWishlist: EntityDeleteOrUpdateAdapter<Wishlist>
  /**
   * Each adapter is built once and reused. The columns named in its SQL string must match, in
   * order, the positions its `bind` writes.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfWishlist = object : EntityInsertAdapter<Wishlist>() {
      // `nullif(?, 0)` turns a `wishlistId` of 0 into NULL, so a new Wishlist whose id is 0 is
      // stored without a fixed key. Under OR REPLACE, a nonzero id that conflicts with an existing
      // row replaces that row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `wishlist` (`wishlistId`,`clientId`,`thumbnail`,`name`,`createdAt`,`modifiedAt`,`defaultWishlist`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      // Positions 1 to 7 follow the column list above. Only thumbnail may be NULL, so it alone
      // gets the null branch.
      protected override fun bind(statement: SQLiteStatement, entity: Wishlist) {
        statement.bindLong(1, entity.wishlistId)
        statement.bindText(2, entity.clientId)
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpThumbnail)
        }
        statement.bindText(4, entity.name)
        statement.bindLong(5, entity.createdAt)
        statement.bindLong(6, entity.modifiedAt)
        // The boolean is stored as 1 or 0. The readers turn any nonzero value back into true.
        val _tmp: Int = if (entity.defaultWishlist) 1 else 0
        statement.bindLong(7, _tmp.toLong())
      }
    }
    this.__insertAdapterOfProductItem = object : EntityInsertAdapter<ProductItem>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `product_item` (`productItemId`,`thumbnail`,`addedAt`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductItem) {
        statement.bindText(1, entity.productItemId)
        statement.bindText(2, entity.thumbnail)
        statement.bindLong(3, entity.addedAt)
      }
    }
    this.__insertAdapterOfWishlistProductItemCrossRef = object :
        EntityInsertAdapter<WishlistProductItemCrossRef>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `cross_ref` (`wishlistId`,`productItemId`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WishlistProductItemCrossRef) {
        statement.bindLong(1, entity.wishlistId)
        statement.bindText(2, entity.productItemId)
      }
    }
    this.__deleteAdapterOfWishlist = object : EntityDeleteOrUpdateAdapter<Wishlist>() {
      // Only the key is bound, so the other fields of the passed Wishlist play no part in which
      // row is deleted.
      protected override fun createQuery(): String = "DELETE FROM `wishlist` WHERE `wishlistId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Wishlist) {
        statement.bindLong(1, entity.wishlistId)
      }
    }
    this.__deleteAdapterOfProductItem = object : EntityDeleteOrUpdateAdapter<ProductItem>() {
      protected override fun createQuery(): String =
          "DELETE FROM `product_item` WHERE `productItemId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProductItem) {
        statement.bindText(1, entity.productItemId)
      }
    }
    this.__updateAdapterOfWishlist = object : EntityDeleteOrUpdateAdapter<Wishlist>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `wishlist` SET `wishlistId` = ?,`clientId` = ?,`thumbnail` = ?,`name` = ?,`createdAt` = ?,`modifiedAt` = ?,`defaultWishlist` = ? WHERE `wishlistId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Wishlist) {
        statement.bindLong(1, entity.wishlistId)
        statement.bindText(2, entity.clientId)
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpThumbnail)
        }
        statement.bindText(4, entity.name)
        statement.bindLong(5, entity.createdAt)
        statement.bindLong(6, entity.modifiedAt)
        val _tmp: Int = if (entity.defaultWishlist) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        statement.bindLong(8, entity.wishlistId)
      }
    }
  }

  /**
   * Returns the rowid SQLite reports for the inserted row. When the Wishlist was passed with id 0,
   * this is the only place the caller learns the key that was stored.
   */
  public override suspend fun insertWishlist(wishlist: Wishlist): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __insertAdapterOfWishlist.insertAndReturnId(_connection, wishlist)
    _result
  }

  public override suspend fun insertProductItem(productItem: ProductItem): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductItem.insert(_connection, productItem)
  }

  public override suspend fun insertCrossRef(crossRef: WishlistProductItemCrossRef):
      Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWishlistProductItemCrossRef.insert(_connection, crossRef)
  }

  /**
   * Deletes by key through the adapter. A Wishlist whose id matches no row changes nothing.
   */
  public override suspend fun deleteWishlist(wishlist: Wishlist): Unit = performSuspending(__db, false,
      true) { _connection ->
    __deleteAdapterOfWishlist.handle(_connection, wishlist)
  }

  public override suspend fun deleteProductItem(productItem: ProductItem): Unit =
      performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfProductItem.handle(_connection, productItem)
  }

  public override suspend fun updateWishlist(wishlist: Wishlist): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfWishlist.handle(_connection, wishlist)
  }

  /**
   * Runs read-only and outside a transaction. The wishlist row and its products are read by two
   * separate statements on the same connection.
   */
  public override suspend fun getWishListById(wishlistId: Long): WishlistWithProducts? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM wishlist where wishlistId = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, wishlistId)
      // Columns are looked up by name, so an expected column missing from `SELECT *` throws here
      // before any row is read.
      val _columnIndexOfWishlistId: Int = getColumnIndexOrThrow(_stmt, "wishlistId")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfModifiedAt: Int = getColumnIndexOrThrow(_stmt, "modifiedAt")
      val _columnIndexOfDefaultWishlist: Int = getColumnIndexOrThrow(_stmt, "defaultWishlist")
      // Maps each `wishlistId` to the list that will hold its products. Every id gets an empty
      // list first, so a wishlist with no linked products still ends up with an empty list rather
      // than a missing entry.
      val _collectionProductItem: LongSparseArray<MutableList<ProductItem>> =
          LongSparseArray<MutableList<ProductItem>>()
      // First pass: only collects keys. With `LIMIT 1` this yields at most one id.
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_columnIndexOfWishlistId)
        if (!_collectionProductItem.containsKey(_key)) {
          _collectionProductItem.put(_key, mutableListOf())
        }
      }
      // Rewinds the statement while keeping its bound argument, so the second pass sees the same
      // rows again.
      _stmt.reset()
      // Fills the lists inside `_collectionProductItem` in place. It must run before the second
      // pass reads them.
      fetchRelationshipProductItem(_connection, _collectionProductItem)
      val _result: WishlistWithProducts?
      if (_stmt.step()) {
        val _tmpWishlist: Wishlist
        val _tmpWishlistId: Long
        _tmpWishlistId = _stmt.getLong(_columnIndexOfWishlistId)
        val _tmpClientId: String
        _tmpClientId = _stmt.getText(_columnIndexOfClientId)
        val _tmpThumbnail: String?
        if (_stmt.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpModifiedAt: Long
        _tmpModifiedAt = _stmt.getLong(_columnIndexOfModifiedAt)
        val _tmpDefaultWishlist: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDefaultWishlist).toInt()
        _tmpDefaultWishlist = _tmp != 0
        _tmpWishlist =
            Wishlist(_tmpWishlistId,_tmpClientId,_tmpThumbnail,_tmpName,_tmpCreatedAt,_tmpModifiedAt,_tmpDefaultWishlist)
        val _tmpProductItemCollection: MutableList<ProductItem>?
        val _key_1: Long = _stmt.getLong(_columnIndexOfWishlistId)
        _tmpProductItemCollection = _collectionProductItem.get(_key_1)
        if (_tmpProductItemCollection == null) {
          error("Required value was null.")
        }
        // The products list is the same mutable list object held in the map, not a copy.
        _result = WishlistWithProducts(_tmpWishlist,_tmpProductItemCollection)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs read-only inside a transaction. Returns wishlists belonging to either id: with "a" and
   * "b" it returns both clients' wishlists, and with equal ids it behaves like a single-id query.
   * The order follows SQLite's row order, since there is no ORDER BY.
   */
  public override suspend fun getClientWishlists(clientId: String, anonymousClient: String):
      List<WishlistWithProducts> = performSuspending(__db, true, true) { _connection ->
    val _sql: String =
        "SELECT * FROM wishlist where clientId = ? OR clientId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, clientId)
      _argIndex = 2
      _stmt.bindText(_argIndex, anonymousClient)
      val _columnIndexOfWishlistId: Int = getColumnIndexOrThrow(_stmt, "wishlistId")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfModifiedAt: Int = getColumnIndexOrThrow(_stmt, "modifiedAt")
      val _columnIndexOfDefaultWishlist: Int = getColumnIndexOrThrow(_stmt, "defaultWishlist")
      val _collectionProductItem: LongSparseArray<MutableList<ProductItem>> =
          LongSparseArray<MutableList<ProductItem>>()
      // `containsKey` keeps one list per id even if a key were to repeat.
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_columnIndexOfWishlistId)
        if (!_collectionProductItem.containsKey(_key)) {
          _collectionProductItem.put(_key, mutableListOf())
        }
      }
      _stmt.reset()
      fetchRelationshipProductItem(_connection, _collectionProductItem)
      // Stays empty when no wishlist matches, so the caller gets an empty list rather than null.
      val _result: MutableList<WishlistWithProducts> = mutableListOf()
      while (_stmt.step()) {
        val _item: WishlistWithProducts
        val _tmpWishlist: Wishlist
        val _tmpWishlistId: Long
        _tmpWishlistId = _stmt.getLong(_columnIndexOfWishlistId)
        val _tmpClientId: String
        _tmpClientId = _stmt.getText(_columnIndexOfClientId)
        val _tmpThumbnail: String?
        if (_stmt.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpModifiedAt: Long
        _tmpModifiedAt = _stmt.getLong(_columnIndexOfModifiedAt)
        val _tmpDefaultWishlist: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfDefaultWishlist).toInt()
        _tmpDefaultWishlist = _tmp != 0
        _tmpWishlist =
            Wishlist(_tmpWishlistId,_tmpClientId,_tmpThumbnail,_tmpName,_tmpCreatedAt,_tmpModifiedAt,_tmpDefaultWishlist)
        val _tmpProductItemCollection: MutableList<ProductItem>?
        val _key_1: Long = _stmt.getLong(_columnIndexOfWishlistId)
        _tmpProductItemCollection = _collectionProductItem.get(_key_1)
        if (_tmpProductItemCollection == null) {
          error("Required value was null.")
        }
        _item = WishlistWithProducts(_tmpWishlist,_tmpProductItemCollection)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * `defaultWishlist` is bound as 1 or 0 to match how the insert adapter stores it. Without an
   * ORDER BY, if several rows match, which one `LIMIT 1` returns is not fixed.
   */
  public override suspend fun getClientDefaultWishlist(clientId: String, defaultWishlist: Boolean):
      WishlistWithProducts? = performSuspending(__db, true, true) { _connection ->
    val _sql: String =
        "SELECT * FROM wishlist where clientId = ? AND defaultWishlist = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, clientId)
      _argIndex = 2
      val _tmp: Int = if (defaultWishlist) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      val _columnIndexOfWishlistId: Int = getColumnIndexOrThrow(_stmt, "wishlistId")
      val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfModifiedAt: Int = getColumnIndexOrThrow(_stmt, "modifiedAt")
      val _columnIndexOfDefaultWishlist: Int = getColumnIndexOrThrow(_stmt, "defaultWishlist")
      val _collectionProductItem: LongSparseArray<MutableList<ProductItem>> =
          LongSparseArray<MutableList<ProductItem>>()
      while (_stmt.step()) {
        val _key: Long = _stmt.getLong(_columnIndexOfWishlistId)
        if (!_collectionProductItem.containsKey(_key)) {
          _collectionProductItem.put(_key, mutableListOf())
        }
      }
      _stmt.reset()
      fetchRelationshipProductItem(_connection, _collectionProductItem)
      val _result: WishlistWithProducts?
      if (_stmt.step()) {
        val _tmpWishlist: Wishlist
        val _tmpWishlistId: Long
        _tmpWishlistId = _stmt.getLong(_columnIndexOfWishlistId)
        val _tmpClientId: String
        _tmpClientId = _stmt.getText(_columnIndexOfClientId)
        val _tmpThumbnail: String?
        if (_stmt.isNull(_columnIndexOfThumbnail)) {
          _tmpThumbnail = null
        } else {
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpModifiedAt: Long
        _tmpModifiedAt = _stmt.getLong(_columnIndexOfModifiedAt)
        val _tmpDefaultWishlist: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfDefaultWishlist).toInt()
        _tmpDefaultWishlist = _tmp_1 != 0
        _tmpWishlist =
            Wishlist(_tmpWishlistId,_tmpClientId,_tmpThumbnail,_tmpName,_tmpCreatedAt,_tmpModifiedAt,_tmpDefaultWishlist)
        val _tmpProductItemCollection: MutableList<ProductItem>?
        val _key: Long = _stmt.getLong(_columnIndexOfWishlistId)
        _tmpProductItemCollection = _collectionProductItem.get(_key)
        if (_tmpProductItemCollection == null) {
          error("Required value was null.")
        }
        _result = WishlistWithProducts(_tmpWishlist,_tmpProductItemCollection)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads one product by its key, or returns null when no row matches. No relation is fetched
   * here.
   */
  public override suspend fun getProductItem(productId: String): ProductItem? = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM product_item where productItemId = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, productId)
      val _columnIndexOfProductItemId: Int = getColumnIndexOrThrow(_stmt, "productItemId")
      val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
      val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
      val _result: ProductItem?
      if (_stmt.step()) {
        val _tmpProductItemId: String
        _tmpProductItemId = _stmt.getText(_columnIndexOfProductItemId)
        val _tmpThumbnail: String
        _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
        val _tmpAddedAt: Long
        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
        _result = ProductItem(_tmpProductItemId,_tmpThumbnail,_tmpAddedAt)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns one link per wishlist that holds the product, or an empty list when none do.
   */
  public override suspend fun getCrossRefsByProductId(productId: String):
      List<WishlistProductItemCrossRef> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM cross_ref where productItemId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, productId)
      val _columnIndexOfWishlistId: Int = getColumnIndexOrThrow(_stmt, "wishlistId")
      val _columnIndexOfProductItemId: Int = getColumnIndexOrThrow(_stmt, "productItemId")
      val _result: MutableList<WishlistProductItemCrossRef> = mutableListOf()
      while (_stmt.step()) {
        val _item: WishlistProductItemCrossRef
        val _tmpWishlistId: Long
        _tmpWishlistId = _stmt.getLong(_columnIndexOfWishlistId)
        val _tmpProductItemId: String
        _tmpProductItemId = _stmt.getText(_columnIndexOfProductItemId)
        _item = WishlistProductItemCrossRef(_tmpWishlistId,_tmpProductItemId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This statement touches only the `wishlist` table. Link rows are removed separately with
   * `deleteCrossRef`.
   */
  public override suspend fun deleteWishListById(wishlistId: Long): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String = "DELETE FROM wishlist where wishlistId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, wishlistId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes the product row by key. A key that matches no row changes nothing.
   */
  public override suspend fun deleteProductItemById(productId: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String =
        "DELETE FROM product_item where productItemId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, productId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every link to the product across all wishlists, not just one wishlist's link.
   */
  public override suspend fun deleteCrossRef(productId: String): Unit = performSuspending(__db,
      false, true) { _connection ->
    val _sql: String =
        "DELETE FROM cross_ref where productItemId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, productId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads the products linked to each wishlist id in `_map` and appends them to that id's list. It
   * returns nothing; the caller reads the filled lists afterwards.
   */
  private fun fetchRelationshipProductItem(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ProductItem>>) {
    // With no ids there is nothing to fill, so no query is run.
    if (_map.isEmpty()) {
      return
    }
    // Above 999 ids, the helper splits the map and calls back into this method per part. That call
    // splits again if needed, so each query binds at most 999 ids. For example, 2,500 ids become
    // several smaller queries.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchRelationshipProductItem(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The selected columns come back as productItemId at index 0, thumbnail at 1, addedAt at 2 and
    // the junction's wishlistId at 3, which the reads below rely on.
    _stringBuilder.append("SELECT `product_item`.`productItemId` AS `productItemId`,`product_item`.`thumbnail` AS `thumbnail`,`product_item`.`addedAt` AS `addedAt`,_junction.`wishlistId` FROM `cross_ref` AS _junction INNER JOIN `product_item` ON (_junction.`productItemId` = `product_item`.`productItemId`) WHERE _junction.`wishlistId` IN (")
    val _inputSize: Int = _map.size()
    // Adds one `?` per id. For example, three ids give `IN (?,?,?)`.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the ids in the map's key order. SQLite parameter positions start at 1.
    for (i in 0 until _map.size()) {
        val _item: Long = _map.keyAt(i)
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
    }
    try {
      // Index 3 is the junction's `wishlistId`, used to find which list a joined row belongs to.
      val _itemKeyIndex: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose wishlist id is not in the map is skipped. A product linked to two requested
        // wishlists is added to both lists as two separate ProductItem objects.
        val _tmpRelation: MutableList<ProductItem>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ProductItem
          val _tmpProductItemId: String
          _tmpProductItemId = _stmt.getText(0)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(1)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(2)
          _item_1 = ProductItem(_tmpProductItemId,_tmpThumbnail,_tmpAddedAt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO uses no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
