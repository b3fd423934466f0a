/*
 * Converts a document-reference relation between its model class and a flat serializable shape, in
 * which the code travels as a plain string beside its element data in _code and empty extension
 * lists become null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DocumentReference
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DocumentReferenceRelatesToSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var target: Reference,
) {
  /**
   * A null code throws at the !! before fromCode runs, and null extension lists become empty
   * lists.
   */
  fun toModel(): DocumentReference.RelatesTo =
    DocumentReference.RelatesTo(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = Enumeration.of(DocumentReference.DocumentRelationshipType.fromCode(code!!), _code),
      target = target,
    )

  companion object {
    // Empty extension lists map to null, and code is null when the enumeration holds no value.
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
