package com.zenvovel.ads

/** The highest content rating of the ads a request accepts. */
enum class AdContentRating { G, PG, T, MA }
