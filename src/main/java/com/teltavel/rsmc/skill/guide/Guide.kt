package com.teltavel.rsmc.skill.guide

/**
 * An entry of a skill's guide.
 */
interface Guide
