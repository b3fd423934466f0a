/*
 * Maps a medicinal product name part to and from the form used for serialization. The text of part
 * is split into a plain value and a sibling _part element, and empty extension lists are stored as
 * null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProduct
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The type field has no default, so decoding fails when type is absent. Every other field may be
 * missing.
 */
@Serializable
internal data class MedicinalProductNameNamePartSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var part: String? = null,
  var _part: Element? = null,
  @Serializable(with = CodingSerializer::class)
  var type: Coding,
) {
  /**
   * Rebuilds part from the value and _part pair. The !! throws if String.of returns null.
   */
  fun toModel() =
    MedicinalProduct.Name.NamePart(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      part = dev.ohs.fhir.model.r4.String.of(part, _part)!!,
      type = type,
    )

  companion object {
    // Empty extension lists become null, which is the reverse of the emptyList fallbacks in
    // toModel.
    fun fromModel(model: MedicinalProduct.Name.NamePart) =
      MedicinalProductNameNamePartSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        part = model.part.value,
        _part = model.part.toElement(),
        type = model.type,
      )
  }
}
