/*
 * Maps DeviceDefinition.Manufacturer, a choice between a string and a Reference, to and from
 * separate properties. The string is split into its raw value and its Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDefinitionManufacturerSurrogate(
  var manufacturerString: String? = null,
  var _manufacturerString: Element? = null,
  var manufacturerReference: Reference? = null,
) {
  /**
   * The model's String type needs its full package because the fields use Kotlin's String, which
   * has the same simple name. Manufacturer.from picks the alternative, and a null result makes the
   * !! throw.
   */
  fun toModel(): DeviceDefinition.Manufacturer = DeviceDefinition.Manufacturer.from(
    dev.ohs.fhir.model.r4b.String.of(manufacturerString, _manufacturerString),
    manufacturerReference,
  )!!

  companion object {
    fun fromModel(model: DeviceDefinition.Manufacturer): DeviceDefinitionManufacturerSurrogate = DeviceDefinitionManufacturerSurrogate(
      manufacturerString = model.asString()?.value?.value,
      _manufacturerString = model.asString()?.value?.toElement(),
      manufacturerReference = model.asReference()?.value,
    )
  }
}
