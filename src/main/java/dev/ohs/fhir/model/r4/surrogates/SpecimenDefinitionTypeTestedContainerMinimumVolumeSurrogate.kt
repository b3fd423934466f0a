/*
 * Converts between a serializable flat form of a minimum volume, held as either a Quantity or a
 * string with its own Element data, and the model's MinimumVolume choice type; toModel builds the
 * model from the fields and fromModel splits it back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate(
  @Serializable(with = QuantitySerializer::class)
  public var minimumVolumeQuantity: Quantity? = null,
  public var minimumVolumeString: String? = null,
  public var _minimumVolumeString: Element? = null,
) {
  /**
   * If from returns null, the !! throws a NullPointerException.
   */
  public fun toModel(): SpecimenDefinition.TypeTested.Container.MinimumVolume {
    val volume =
      SpecimenDefinition.TypeTested.Container.MinimumVolume.from(
        minimumVolumeQuantity,
        dev.ohs.fhir.model.r4.String.of(minimumVolumeString, _minimumVolumeString),
      )!!
    return volume
  }

  public companion object {
    public fun fromModel(
      model: SpecimenDefinition.TypeTested.Container.MinimumVolume,
    ): SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate {
      // An accessor that returns null leaves its fields null.
      return SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate(
        minimumVolumeQuantity = model.asQuantity()?.value,
        minimumVolumeString = model.asString()?.value?.value,
        _minimumVolumeString = model.asString()?.value?.toElement(),
      )
    }
  }
}
