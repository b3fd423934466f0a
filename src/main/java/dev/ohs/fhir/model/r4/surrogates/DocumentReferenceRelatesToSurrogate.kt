/*
 * Converts a document relates-to entry between the model and a serializable form in which the
 * relationship code is a plain string beside its `_code` Element and the target reference is
 * mandatory. Empty extension lists become null on the way out and empty lists on the way back in.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DocumentReference
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * target has no default value, so the serialization plugin treats it as a required property, and
 * decoding input without it fails.
 */
@Serializable
internal data class DocumentReferenceRelatesToSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var target: Reference,
) {
  /**
   * `code!!` throws NullPointerException when the code text is missing, even if `_code` is
   * present. Only a present code is looked up through DocumentRelationshipType.fromCode.
   */
  fun toModel(): DocumentReference.RelatesTo =
    DocumentReference.RelatesTo(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Enumeration.of(DocumentReference.DocumentRelationshipType.fromCode(code!!), _code),
      target = target,
    )

  companion object {
    fun fromModel(model: DocumentReference.RelatesTo): DocumentReferenceRelatesToSurrogate =
      DocumentReferenceRelatesToSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code.value?.code,
        _code = model.code.toElement(),
        target = model.target,
      )
  }
}
