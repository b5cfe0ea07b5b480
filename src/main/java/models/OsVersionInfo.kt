package models

/** One Android release as OSViewerActivity lists it. */
class OsVersionInfo(
    val name: String,
    val version: Int,
    val date: String,
    val detail: String,
    val feature: String,
    val apiLevel: Int
)
