package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.skill.prayer.Prayer

/** A prayer, unlocked at its Prayer level. */
class PrayerGuide(val prayer: Prayer) : Guide
