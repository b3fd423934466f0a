package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Citation.Classification]. Empty lists in the model are stored as
 * `null` here and restored as empty lists by [toModel].
 */
@Serializable
internal data class CitationClassificationSurrogate(
  /** Unique id for the element within a resource (for internal references). This may be any string value that does not contain spaces. */
  var id : String? = null,
  /** May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer is allowed to define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. */
  var extension: List<Extension>? = null,
  /** May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself). */
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept? = null,
  /** The specific classification value. */
  var classifier: List<CodeableConcept>? = null,
) {
  /**
   * Each null list becomes an empty list, so the model never receives a null list. The id and type
   * fields are copied as they are and may stay null.
   */
  fun toModel(): Citation.Classification =
    Citation.Classification(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      classifier = classifier.orEmpty(),
    )

  companion object {
    // Maps empty lists to null, the reverse of toModel. A null list and an empty list both return
    // from toModel as an empty list, so a round trip keeps the content but not the difference
    // between absent and empty. For example, an empty classifier is stored as null and comes back
    // empty.
    fun fromModel(model: Citation.Classification) =
      CitationClassificationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        classifier = model.classifier.ifEmpty { null },
        )
  }
}
