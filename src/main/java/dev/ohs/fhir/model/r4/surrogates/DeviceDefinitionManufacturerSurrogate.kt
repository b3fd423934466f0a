package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

/**
 * Surrogate class for [DeviceDefinition.Manufacturer], designed for serialization purposes.
 *
 * This class serves as an intermediary representation of [DeviceDefinition.Manufacturer], allowing
 * easy conversion to and from the original model.
 *
 * @property manufacturerString The manufacturer name as a string, if applicable.
 * @property _manufacturerString Additional element metadata associated with [manufacturerString].
 * @property manufacturerReference A reference to a manufacturer entity.
 */
@Serializable
data class DeviceDefinitionManufacturerSurrogate(
  var manufacturerString: String? = null,
  var _manufacturerString: Element? = null,
  var manufacturerReference: Reference? = null,
) {

  /**
   * Converts this surrogate class back into a [DeviceDefinition.Manufacturer] model.
   *
   * @return A [DeviceDefinition.Manufacturer] instance created from this surrogate.
   */
  fun toModel(): DeviceDefinition.Manufacturer =
    DeviceDefinition.Manufacturer.from(
      manufacturer = dev.ohs.fhir.model.r4.String.of(manufacturerString, _manufacturerString),
      manufacturerReference = manufacturerReference,
    )!!

  /**
   * fromModel splits the manufacturer choice into the field pairs FHIR JSON uses. A string variant
   * puts its value in manufacturerString and its element metadata in _manufacturerString. A
   * reference variant fills manufacturerReference instead. When asString() or asReference()
   * returns null, the matching fields stay null, and toModel rebuilds the choice from whichever
   * side is populated.
   */
  companion object {
    /**
     * Creates a [DeviceDefinitionManufacturerSurrogate] instance from a
     * [DeviceDefinition.Manufacturer] model.
     *
     * @param model The [DeviceDefinition.Manufacturer] instance to be converted.
     * @return A new [DeviceDefinitionManufacturerSurrogate] instance.
     */
    fun fromModel(model: DeviceDefinition.Manufacturer) =
      DeviceDefinitionManufacturerSurrogate(
        manufacturerString = model.asString()?.value?.value,
        _manufacturerString = model.asString()?.value?.toElement(),
        manufacturerReference = model.asReference()?.value,
      )
  }
}
