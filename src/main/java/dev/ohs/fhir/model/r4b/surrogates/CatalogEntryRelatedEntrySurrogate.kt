/*
 * Converts a catalog entry's related entry between its model class and a flat serializable form.
 * The flat form splits the relation type into a plain code string and a separate element. toModel
 * builds the model and fromModel builds the flat form, so a round trip keeps the lists, code and
 * element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CatalogEntry
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/** Serializable stand-in for [CatalogEntry.RelatedEntry]. */
@Serializable
internal data class CatalogEntryRelatedEntrySurrogate(
  var id: kotlin.String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var relationtype: String? = null,
  var _relationtype: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var item: Reference,
) {
  /**
   * A null relationtype makes the !! throw NullPointerException, even when _relationtype is set.
   * Null extension lists become empty lists.
   */
  fun toModel(): CatalogEntry.RelatedEntry =
    CatalogEntry.RelatedEntry(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      relationtype =
        Enumeration.of(CatalogEntry.CatalogEntryRelationType.fromCode(this.relationtype!!), this._relationtype),
      item = this.item,
    )

  companion object {
    // Empty lists become null, so an empty extension list survives a round trip as empty. The code
    // is null when the enumeration holds no value.
    fun fromModel(model: CatalogEntry.RelatedEntry) =
      CatalogEntryRelatedEntrySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        relationtype = model.relationtype.value?.code,
        _relationtype = model.relationtype.toElement(),
        item = model.item,
      )
  }
}
