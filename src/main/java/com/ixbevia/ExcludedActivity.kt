package com.ixbevia

/** Marks an activity on whose resume no app-open ad is shown. */
interface ExcludedActivity
