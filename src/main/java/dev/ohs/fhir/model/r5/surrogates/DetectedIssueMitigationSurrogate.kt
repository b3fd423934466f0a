package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.DetectedIssue
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Describes the steps that have been taken to mitigate a detected issue in the treatment plan.
 * The actions represented by this structure are assumed to have caused the [DetectedIssue] to
 * be addressed. For any particular [DetectedIssue], the Mitigation represents a recent
 * response to the [DetectedIssue].
 *
 * @param id Unique id for inter-element referencing
 * @param extension May be used to represent additional information that is not part of the basic
 * definition of the element
 * @param modifierExtension May be used to represent additional information that is not part of the
 * basic definition of the element and that modifies the understanding of the element in which it
 * is contained and/or the understanding of the containing element's descendants. Usually modifier
 * elements provide negation or qualification. To make the use of extensions safe and manageable,
 * there is a strict set of governance applied to the definition and use of extensions. Though
 * any implementer can define an extension, there is a set of requirements that must be met as
 * part of the definition of the extension. Applications processing a resource are required to
 * check for modifier extensions. Modifier extensions SHALL NOT change the meaning of any
 * elements on Resource or DomainResource (including cannot change the meaning of modifierExtension
 * itself).
 * @param action Indicates an action that has been taken or is committed to to reduce or eliminate
 * the likelihood of the risk identified by the detected issue from manifesting. Can also reflect
 * an observation of known mitigating factors that may reduce/eliminate the need for any action.
 * @param date Indicates when the mitigating action was documented.
 * @param author Identifies the practitioner who or organization that documented the mitigation.
 * @param note Additional notes about the mitigation.
 * @see [DetectedIssue]
 */
@Serializable
public data class DetectedIssueMitigationSurrogate(
  public var id: String? = null,
  public var extension: List<
      @Serializable(with = dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class)
      Extension
    >? =
    null,
  public var modifierExtension: List<
      @Serializable(with = dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class)
      Extension
    >? =
    null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer::class)
  public var action: CodeableConcept,
  public var date: String? = null,
  public var _date: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.ReferenceSerializer::class)
  public var author: Reference? = null,
  public var note: List<
      @Serializable(with = dev.ohs.fhir.model.r5.serializers.AnnotationSerializer::class)
      Annotation
    >? =
    null,
) {
  /**
   * Builds the model from the parsed JSON form. Absent lists become empty lists, so the model
   * never holds a null list. In FHIR JSON a primitive's value and its id and extensions sit under
   * separate keys, here "date" and "_date". They are joined back into one DateTime, and either one
   * may be null on its own.
   */
  public fun toModel(): DetectedIssue.Mitigation =
    DetectedIssue.Mitigation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      action = action,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      author = author,
      note = note.orEmpty(),
    )

  public companion object {
    // Reverses toModel. Empty lists become null, so a list that was absent before toModel comes
    // back absent, not as an empty array. The DateTime is split again: its value is written as a
    // string into date, and its id and extensions go into _date. When model.date is null, both
    // date and _date stay null.
    public fun fromModel(model: DetectedIssue.Mitigation): DetectedIssueMitigationSurrogate =
      DetectedIssueMitigationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        action = model.action,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        author = model.author,
        note = model.note.ifEmpty { null },
      )
  }
}
