/*
 * Converts the market-distribution entry of a device definition's UDI identifier between its model
 * class and a flat serializable shape, where the subJurisdiction URI is held as a raw string plus
 * a separate _subJurisdiction element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Suppress("PropertyName", "ClassName")
@Serializable
internal data class DeviceDefinitionUdiDeviceIdentifierMarketDistributionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var marketPeriod: Period,
  var subJurisdiction: String? = null,
  var _subJurisdiction: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and subJurisdiction is rebuilt from the string and
   * its element; the !! throws a NullPointerException whenever Uri.of yields null.
   */
  fun toModel(): DeviceDefinition.UdiDeviceIdentifier.MarketDistribution =
    DeviceDefinition.UdiDeviceIdentifier.MarketDistribution(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      marketPeriod = marketPeriod,
      subJurisdiction = Uri.of(subJurisdiction, _subJurisdiction)!!,
    )

  companion object {
    fun fromModel(
      model: DeviceDefinition.UdiDeviceIdentifier.MarketDistribution
    ): DeviceDefinitionUdiDeviceIdentifierMarketDistributionSurrogate =
      DeviceDefinitionUdiDeviceIdentifierMarketDistributionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        marketPeriod = model.marketPeriod,
        subJurisdiction = model.subJurisdiction.value,
        _subJurisdiction = model.subJurisdiction.toElement(),
      )
  }
}
