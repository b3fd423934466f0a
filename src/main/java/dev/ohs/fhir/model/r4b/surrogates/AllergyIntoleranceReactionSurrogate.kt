/*
 * Maps an allergy reaction between the domain model and a flat serializable shape where each
 * primitive is split into a value field and an underscore-prefixed Element field holding its id
 * and extensions. toModel joins each value with its Element and turns null lists into empty lists.
 * fromModel does the reverse, splitting primitives and turning empty lists into null, so a list
 * survives a round trip as an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AllergyIntolerance
import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.String
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Lists are nullable here, while the model's lists are not, so an absent list and an empty list
 * both come back from toModel as an empty list.
 */
@Serializable
public data class AllergyIntoleranceReactionSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var substance: CodeableConcept? = null,
  public var manifestation:
      List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
      null,
  public var description: kotlin.String? = null,
  public var _description: Element? = null,
  public var onset: kotlin.String? = null,
  public var _onset: Element? = null,
  public var severity: kotlin.String? = null,
  public var _severity: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var exposureRoute: CodeableConcept? = null,
  public var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  /**
   * Description and onset are always rebuilt from their value and Element pair, with onset parsed
   * from its text form. Severity is built only when its code is non-null, so a _severity Element
   * arriving without a code is dropped.
   */
  public fun toModel(): AllergyIntolerance.Reaction =
      AllergyIntolerance.Reaction(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          substance = substance,
          manifestation = manifestation ?: emptyList(),
          description = String.of(this.description, _description),
          onset = DateTime.of(FhirDateTime.fromString(onset), _onset),
          severity =
              this.severity?.let {
                // The severity code string is turned back into the enum by fromCode and paired
                // with its _severity Element.
                Enumeration.of(
                    AllergyIntolerance.AllergyIntoleranceSeverity.fromCode(it),
                    _severity,
                  )
              },
          exposureRoute = exposureRoute,
          note = note ?: emptyList(),
        )

  public companion object {
    // For example, a model with no notes gives note = null here, and toModel turns that into
    // emptyList() again. Severity is stored as its code string, and onset is stored through
    // toString.
    public fun fromModel(model: AllergyIntolerance.Reaction):
        AllergyIntoleranceReactionSurrogate =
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
