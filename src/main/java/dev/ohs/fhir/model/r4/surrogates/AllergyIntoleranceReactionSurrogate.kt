/*
 * Converts an allergy reaction between its domain model and a flat serializable form. In the flat
 * form, each primitive is split into a plain value plus an underscore-prefixed Element holding
 * that value's own metadata. toModel rebuilds the model from the flat form, and fromModel flattens
 * a model back into it. Lists round-trip as null in the flat form and as empty lists in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.AllergyIntolerance
import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Complex members are serialized with their dedicated serializers, while primitive members are
 * held here as raw strings.
 */
@Serializable
internal data class AllergyIntoleranceReactionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var substance: CodeableConcept? = null,
  var manifestation: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var description: String? = null,
  var _description: Element? = null,
  var onset: String? = null,
  var _onset: Element? = null,
  var severity: String? = null,
  var _severity: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var exposureRoute: CodeableConcept? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  /**
   * Null lists become empty lists. Description and onset are always passed through their of()
   * factories, which join each value with its Element. Severity is built only when its code string
   * is non-null, so a lone _severity Element does not produce a severity.
   */
  fun toModel() =
    AllergyIntolerance.Reaction(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      substance = substance,
      manifestation = manifestation.orEmpty(),
      description =
        dev.ohs.fhir.model.r4.String.of(
          value = description,
          element = _description,
        ),
      onset =
        DateTime.of(value = FhirDateTime.fromString(onset), element = _onset),
      severity =
        severity?.let {
          // The code string is mapped to its enum entry before being wrapped together with its
          // Element.
          Enumeration.of(
            value = AllergyIntolerance.AllergyIntoleranceSeverity.fromCode(it),
            element = _severity,
          )
        },
      exposureRoute = exposureRoute,
      note = note.orEmpty(),
    )

  companion object {
    // For example, a model with no notes yields note = null, and an onset is stored as its value's
    // toString() plus its Element.
    fun fromModel(model: AllergyIntolerance.Reaction) =
      AllergyIntoleranceReactionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        substance = model.substance,
        manifestation = model.manifestation.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        onset = model.onset?.value?.toString(),
        _onset = model.onset?.toElement(),
        severity = model.severity?.value?.code,
        _severity = model.severity?.toElement(),
        exposureRoute = model.exposureRoute,
        note = model.note.ifEmpty { null },
      )
  }
}
