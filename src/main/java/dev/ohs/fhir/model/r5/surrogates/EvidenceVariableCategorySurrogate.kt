/*
 * Bridges the EvidenceVariable Category model and a flat serializable form, splitting the name
 * string into its plain value and its element metadata, with lists nullable here but non-null in
 * the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceVariable.Category
import dev.ohs.fhir.model.r5.EvidenceVariable.Category.Value
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCategoryValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceVariableCategorySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = EvidenceVariableCategoryValueSerializer::class) var value: Value? = null,
) {
  /**
   * Null extension lists become empty lists, and name and _name are joined back into one value by
   * String.of.
   */
  fun toModel() =
    Category(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      value = value,
    )

  companion object {
    // Empty lists map to null, and a null name leaves both name and _name null.
    fun fromModel(model: Category) =
      EvidenceVariableCategorySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        value = model.value,
      )
  }
}
