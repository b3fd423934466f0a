package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DocumentReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * A reference to a document of any kind for any purpose.
 *
 * A reference to a document of any kind for any purpose. Provides metadata about the document so
 * that the document can be discovered and managed. The scope of a document is any seralized object
 * with a mime-type, so includes formal patient centric documents (CDA), cliical notes, scanned
 * paper, and non-patient specific documents like policy text.
 *
 * @param [id] Unique id for the element within a resource (for internal references). This may be
 *   any string value that does not contain spaces.
 * @param [extension] May be used to represent additional information that is not part of the basic
 *   definition of the element. To make the use of extensions safe and manageable, there is a strict
 *   set of governance applied to the definition and use of extensions. Though any implementer can
 *   define an extension, there is a set of requirements that SHALL be met as part of the definition
 *   of the extension.
 * @param [modifierExtension] May be used to represent additional information that is not part of
 *   the basic definition of the element and that modifies the understanding of the element in which
 *   it is contained and/or the understanding of the containing element's descendants. Usually
 *   modifier elements provide negation or qualification. To make the use of extensions safe and
 *   manageable, there is a strict set of governance applied to the definition and use of extensions.
 *   Though any implementer is allowed to define an extension, there is a set of requirements that
 *   SHALL be met as part of the definition of the extension. Applications processing a resource are
 *   required to check for modifier extensions. Modifier extensions SHALL NOT change the meaning of
 *   any elements on Resource or DomainResource (including cannot change the meaning of
 *   modifierExtension itself).
 */
@Serializable
public data class DocumentReferenceRelatesToSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) public var code: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) public var target: Reference,
) {
  /**
   * A missing list and an empty one both end up as an empty list, so the model never holds null
   * for either. code and target have no default, so decoding input that lacks either one fails
   * instead of producing a partial RelatesTo.
   */
  public fun toModel(): DocumentReference.RelatesTo = DocumentReference.RelatesTo(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    code = code,
    target = target,
  )

  /**
   * This is the entry point for converting a model into its serializable form.
   */
  public companion object {
    // Empty lists become null so that, under the library's default of not encoding values equal to
    // their defaults, they are left out of the output rather than written as empty arrays. Going
    // through toModel turns them back into empty lists, so a round trip keeps the model unchanged.
    public fun fromModel(model: DocumentReference.RelatesTo):
        DocumentReferenceRelatesToSurrogate = DocumentReferenceRelatesToSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      code = model.code,
      target = model.target,
    )
  }
}
