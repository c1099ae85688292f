package com.zenvovel.ads

/** An ad served for a request; each module's static canParse(AdResponse) says whether it can show it. */
class AdResponse
