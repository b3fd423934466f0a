package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.CarePlan
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CarePlanActivityDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/*
 * # CarePlan
 * Identifies a planned action to occur as part of the plan. For example, a medication to be used,
lab tests to perform, self-monitoring, education, etc.
 *
 */
@Serializable
data class CarePlanActivitySurrogate(
  /**
   * Unique id for the element within a resource.
   */
  var id: String? = null,
  /**
   * Additional content defined by implementations.
   */
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * Extensions that cannot be ignored even if unrecognized.
   */
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * Identifies the results associated with the care plan activity.
   */
  var outcomeCodeableConcept: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  /**
   * Details of the outcome or action resulting from the activity. The reference to an \"event\"
resource, such as Procedure or Encounter or Observation, is the result/outcome of the activity
itself. The activity can be conveyed using CarePlan.activity.detail OR using the
CarePlan.activity.reference (a reference to a “request” resource).
   */
  var outcomeReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  /**
   * Notes about the adherence/status/progress of the activity.
   */
  var progress: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  /**
   * The details of the proposed activity represented in a specific resource.
   */
  @Serializable(with = ReferenceSerializer::class)
  var reference: Reference? = null,
  /**
   * A simple summary of a planned activity suitable for a general care plan system (e.g. form
driven) that doesn't know about specific resources such as procedure etc.
   */
  @Serializable(with = CarePlanActivityDetailSerializer::class)
  var detail: CarePlan.Activity.Detail? = null,
) {
  /**
   * A missing (null) list becomes an empty list, so the model's list properties are never null. A
   * surrogate holding an empty list therefore comes back from a round trip through the model
   * holding null instead.
   */
  fun toModel(): CarePlan.Activity = CarePlan.Activity(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    outcomeCodeableConcept = outcomeCodeableConcept ?: listOf(),
    outcomeReference = outcomeReference ?: listOf(),
    progress = progress ?: listOf(),
    reference = reference,
    detail = detail,
  )

  companion object {
    // Builds the surrogate from a model, the reverse of toModel.
    fun fromModel(model: CarePlan.Activity): CarePlanActivitySurrogate {
      val id = model.id
            // An empty list becomes null here, so the surrogate never holds an empty list for a
            // model value. For example, a model with no extensions gives extension = null, and
            // toModel turns that back into an empty list. The same mapping is used for the next
            // four lists.
            val extension =
          model.extension.let { if (it.isEmpty()) null else it }
            val modifierExtension =
          model.modifierExtension.let { if (it.isEmpty()) null else it }
            val outcomeCodeableConcept =
          model.outcomeCodeableConcept.let { if (it.isEmpty()) null else it }
            val outcomeReference =
          model.outcomeReference.let { if (it.isEmpty()) null else it }
            val progress =
          model.progress.let { if (it.isEmpty()) null else it }
            // The single-valued fields id, reference and detail are copied as they are, with null
            // kept as null, unlike the lists.
            val reference = model.reference
          val detail = model.detail
      return CarePlanActivitySurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        outcomeCodeableConcept = outcomeCodeableConcept,
        outcomeReference = outcomeReference,
        progress = progress,
        reference = reference,
        detail = detail,
      )
    }
  }
}
