/*
 * Serves word lists and bookmarks from a prebuilt SQLite file that ships in the app assets and is
 * copied into app storage. Each public method opens the shared companion connection through
 * checkDb, runs its query or update, then closes it, so the file is reopened on every call.
 * Bookmarking writes the word into the bookmarks table and marks its section row with a -# prefix;
 * removal undoes both steps. onCreate and onUpgrade are empty because the schema comes from the
 * copied file.
 */
package ed.englishwords.otherClasses

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class MySQLiteOpenHelper(private val context: Context?) : SQLiteOpenHelper(context, DB_NAME, null, 1) {
    /**
     * The path is built once and cached in the companion, so all instances share it.
     */
    private fun dbPath(): String? {
        if(DB_PATH == null || DB_PATH == "")
            DB_PATH = "${context?.filesDir?.path}$DB_NAME"
        return DB_PATH
    }

    private fun closeDb(){ if(db != null && db!!.isOpen) db?.close() }

    private fun openDatabase(): SQLiteDatabase? {
        if(context == null)
            return null
        val dbFile: File =
            File(
                dbPath() ?: "${context.filesDir?.path}$DB_NAME"
            )
        // The asset is copied only when no file exists yet; a failed copy is printed and left to
        // the open below.
        if(!dbFile.exists()) try {
            copyDatabase(dbFile)
        } catch (e: java.io.IOException){ e.printStackTrace() }
        var db: SQLiteDatabase?
        try {
            db = SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE)
        } catch (e: Exception){
            try {
                deleteCurrentDb()
                copyDatabase(dbFile)
                db = SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE)
            } catch (e: Exception){ e.printStackTrace(); db = null }
        }
        return db
    }

    @Throws(IOException::class)
    private fun copyDatabase(dbFile: File?){
        if(context == null)
            return
        if(dbFile != null){
            val myInput: InputStream? = context.assets?.open(DB_NAME)
            val myOutput = FileOutputStream(dbFile)
            val buffer = ByteArray(1024)
            var length: Int
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while (myInput?.read(buffer).also { length = it!! }!! > 0) {
                myOutput.write(buffer, 0, length)
            }
            myOutput.flush()
            myOutput.close()
            myInput?.close()
        }
    }

    private fun deleteCurrentDb(){
        val dbFile = dbPath()?.let { File(it) }
        if (dbFile != null) {
            if(dbFile.exists())
                SQLiteDatabase.deleteDatabase(dbFile)
        }
    }

    private fun checkDb(){
        if(db == null || !db!!.isOpen)
            db = openDatabase()
    }

    fun getSectionData(sectionName: String?): ArrayList<Word> {
        checkDb()
        var cursor: Cursor? = null
        val words = ArrayList<Word>()
        var arWord: String
        var enWord: String
        var sectionNameSTR: String? = null
        try {
            // sectionName is the table to read; columns are taken by position, and column 2 holds
            // the source section only in the bookmarks table.
            cursor = db?.rawQuery("SELECT * FROM $sectionName", null)
            while (cursor != null && cursor.moveToNext()) {
                arWord = cursor.getString(0)
                enWord = cursor.getString(1)
                sectionNameSTR = if(sectionName == BOOKMARKS_TABLE) cursor.getString(2) else null
                words.add(Word(arWord, enWord, sectionNameSTR))
            }
            cursor?.close()
        }catch (e: Exception){ e.printStackTrace() } finally { closeDb() }
        return words
    }

    fun addToBookMarks(word: Word?, sectionName: String?){
        checkDb()
        try {
            val bookMarksValues = ContentValues()
            bookMarksValues.put("ar_word", word?.arText)
            bookMarksValues.put("en_word", word?.enText)
            bookMarksValues.put("section_name", sectionName)
            db?.insert(BOOKMARKS_TABLE, null, bookMarksValues)

            val updateBookMarksValues = ContentValues()
            // Marks the section row by prefixing both texts, e.g. cat becomes -#cat; the row is
            // found by its unprefixed texts.
            updateBookMarksValues.put("arWord", "-#${word?.arText}")
            updateBookMarksValues.put("frWord", "-#${word?.enText}")
            db?.update(sectionName, updateBookMarksValues, "arWord=? AND frWord=?", arrayOf(word?.arText ?: "", word?.enText ?: ""))
        } catch (e: Exception){ e.printStackTrace() } finally { closeDb() }
    }

    fun removeFromBookMarks(word: Word?){
        checkDb()
        // The section row is found with -# added to the passed texts and is restored to them, e.g.
        // -#cat back to cat; removePrefix leaves unprefixed texts as they are.
        db?.delete(BOOKMARKS_TABLE, "ar_word=? AND en_word=?", arrayOf(word?.arText ?: "", word?.enText ?: ""))
        val updateContentValues = ContentValues()
        updateContentValues.put("arWord", word?.arText?.removePrefix("-#"))
        updateContentValues.put("frWord", word?.enText?.removePrefix("-#"))
        db?.update(word?.sectionName, updateContentValues, "arWord=? AND frWord=?", arrayOf("-#${word?.arText}", "-#${word?.enText}"))
        closeDb()
    }

    private companion object{
        private const val BOOKMARKS_TABLE = "bookmarks"
        private const val DB_NAME = "Sections.db"
        private var db: SQLiteDatabase? = null
        private var DB_PATH: String? = null
    }

    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
}
