/*
 * Keeps one ticker per multi-inventory block type; MultiInventoryTicker has no fields, so a single
 * instance can serve every block entity of that type.
 */
package com.teltavel.rsmc.block.tileentity

object Tickers {
    val artisanTable = MultiInventoryTicker<ArtisanTableData, TileEntityArtisanTable>()
    val carpenterTable = MultiInventoryTicker<CarpenterTableData, TileEntityCarpenterTable>()
    val charmingTable = MultiInventoryTicker<CharmingTableData, TileEntityCharmingTable>()
    val compostBin = MultiInventoryTicker<CompostBinData, TileEntityCompostBin>()
    val potionCrucible = MultiInventoryTicker<CrucibleData, TileEntityPotionCrucible>()
    val smelter = MultiInventoryTicker<SmelterData, TileEntitySmelter>()
}
