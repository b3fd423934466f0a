/*
 * Converts a catalog entry's related-entry element to and from a flat serializable form. fromModel
 * splits the relation type enumeration into a code string plus a separate `_relationtype` element,
 * and turns empty extension lists into null. toModel reverses this by restoring empty lists and
 * joining the code and element back into one Enumeration.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CatalogEntry
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CatalogEntryRelatedEntrySurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var relationtype: String? = null,
    public var _relationtype: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    public var item: Reference,
) {
    /**
     * `relationtype` must be set before this call, because the `!!` throws a NullPointerException
     * when it is null.
     */
    public fun toModel(): CatalogEntry.RelatedEntry = CatalogEntry.RelatedEntry(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        relationtype = Enumeration.of(
            CatalogEntry.CatalogEntryRelationType.fromCode(relationtype!!),
            _relationtype,
        ),
        item = item,
    )

    public companion object {
        // `relationtype` is null whenever the model's enumeration has no value, while
        // `_relationtype` still comes from toElement().
        public fun fromModel(model: CatalogEntry.RelatedEntry): CatalogEntryRelatedEntrySurrogate =
            CatalogEntryRelatedEntrySurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                relationtype = model.relationtype.value?.code,
                _relationtype = model.relationtype.toElement(),
                item = model.item,
            )
    }
}
