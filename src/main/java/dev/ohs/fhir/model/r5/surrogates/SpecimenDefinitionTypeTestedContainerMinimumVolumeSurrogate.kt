/*
 * Converts a SpecimenDefinition minimum-volume choice value to and from a flat serializable form,
 * with one field for the Quantity variant and a pair of fields for the String variant's value and
 * its Element data.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
data class SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate(
  @Serializable(with = QuantitySerializer::class) var minimumVolumeQuantity: Quantity? = null,
  var minimumVolumeString: String? = null,
  var _minimumVolumeString: Element? = null,
) {
  /**
   * Rebuilds the String from its value and element before calling from; the !! throws if from
   * returns null.
   */
  fun toModel(): SpecimenDefinition.TypeTested.Container.MinimumVolume {
    return SpecimenDefinition.TypeTested.Container.MinimumVolume.from(
      minimumVolumeQuantity,
      dev.ohs.fhir.model.r5.String.of(minimumVolumeString, _minimumVolumeString),
    )!!
  }

  companion object {
    fun fromModel(
      model: SpecimenDefinition.TypeTested.Container.MinimumVolume,
    ): SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate {
      return SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate(
        minimumVolumeQuantity = model.asQuantity()?.value,
        minimumVolumeString = model.asString()?.value?.value,
        _minimumVolumeString = model.asString()?.value?.toElement(),
      )
    }
  }
}
