/*
 * Converts a value set's compose section between the ValueSet.Compose model and a flat
 * serializable form, in which each primitive is split into a value field and an
 * underscore-prefixed Element field. toModel rebuilds the model and fromModel flattens it again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ValueSetComposeIncludeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ValueSetComposeSurrogate(
    public var id: String? = null,
    public var extension:
        List<@Serializable(with = ExtensionSerializer::class) Extension>? =
        null,
    public var modifierExtension:
        List<@Serializable(with = ExtensionSerializer::class) Extension>? =
        null,
    public var lockedDate: String? = null,
    public var _lockedDate: Element? = null,
    public var inactive: Boolean? = null,
    public var _inactive: Element? = null,
    public var include:
        List<
            @Serializable(with = ValueSetComposeIncludeSerializer::class)
            ValueSet.Compose.Include,
        >? =
        null,
    public var exclude:
        List<
            @Serializable(with = ValueSetComposeIncludeSerializer::class)
            ValueSet.Compose.Include,
        >? =
        null,
) {
    /**
     * Absent lists become empty lists.
     */
    public fun toModel(): ValueSet.Compose {
        // The arguments are positional, so their order must match the ValueSet.Compose
        // constructor. The lockedDate text is parsed with FhirDate.fromString and joined with
        // _lockedDate through Date.of.
        return ValueSet.Compose(
            id,
            extension ?: emptyList(),
            modifierExtension ?: emptyList(),
            Date.of(FhirDate.fromString(lockedDate), _lockedDate),
            dev.ohs.fhir.model.r4.Boolean.of(inactive, _inactive),
            include ?: emptyList(),
            exclude ?: emptyList(),
        )
    }

    public companion object {
        /**
         * Empty lists map back to null, so a compose without excludes round-trips from null to
         * empty and back to null. The date value is written with toString and its metadata with
         * toElement.
         */
        public fun fromModel(model: ValueSet.Compose): ValueSetComposeSurrogate {
            return ValueSetComposeSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                lockedDate = model.lockedDate?.value?.toString(),
                _lockedDate = model.lockedDate?.toElement(),
                inactive = model.inactive?.value,
                _inactive = model.inactive?.toElement(),
                include = model.include.ifEmpty { null },
                exclude = model.exclude.ifEmpty { null },
            )
        }
    }
}
