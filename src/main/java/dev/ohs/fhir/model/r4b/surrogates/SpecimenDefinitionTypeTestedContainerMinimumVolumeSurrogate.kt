/*
 * Converts between the flattened serialized shape of a minimum-volume choice (a Quantity, or a
 * string plus its underscore-prefixed Element) and the model's MinimumVolume type. toModel
 * rebuilds the choice from the three fields, and fromModel splits it back into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate(
    @Serializable(with = QuantitySerializer::class)
    public var minimumVolumeQuantity: Quantity? = null,
    public var minimumVolumeString: String? = null,
    public var _minimumVolumeString: Element? = null,
) {
    /**
     * The `!!` throws if `from` returns null for the given pair.
     */
    public fun toModel(): SpecimenDefinition.TypeTested.Container.MinimumVolume =
        SpecimenDefinition.TypeTested.Container.MinimumVolume.from(
            minimumVolumeQuantity,
            dev.ohs.fhir.model.r4b.String.of(minimumVolumeString, _minimumVolumeString),
        )!!

    public companion object {
        /**
         * Only the fields of the model's actual variant are filled. The accessor for the other
         * variant yields null through `?.`, so its fields stay null.
         */
        public fun fromModel(model: SpecimenDefinition.TypeTested.Container.MinimumVolume):
            SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate =
            SpecimenDefinitionTypeTestedContainerMinimumVolumeSurrogate(
                model.asQuantity()?.value,
                model.asString()?.value?.value,
                model.asString()?.value?.toElement(),
            )
    }
}
