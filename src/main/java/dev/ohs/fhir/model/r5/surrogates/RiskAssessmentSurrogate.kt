/*
 * Converts a RiskAssessment to and from a flat serializable form in which each primitive is stored
 * as a raw value plus a sibling underscore-prefixed Element. Decoding fills the surrogate, and
 * toModel() merges each value with its Element and turns missing lists into empty ones.
 * fromModel() does the reverse: it splits primitives apart and turns empty lists into null, so a
 * model round trip keeps empty lists as empty. Complex fields pass through unchanged, each with
 * the serializer named on it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.RiskAssessment
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.RiskAssessmentOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.RiskAssessmentPredictionSerializer

import kotlinx.serialization.Serializable

/**
 * Every property except subject has a default, so decoding fails when subject is absent. Pairs
 * such as status and _status must stay side by side, because the underscore field carries only the
 * Element part of the same primitive.
 */
@Serializable
public data class RiskAssessmentSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = ReferenceSerializer::class) public var basedOn: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) public var parent: Reference? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var method: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var code: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) public var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) public var encounter: Reference? = null,
  @Serializable(with = RiskAssessmentOccurrenceSerializer::class)
  public var occurrence: RiskAssessment.Occurrence? = null,
  @Serializable(with = ReferenceSerializer::class) public var condition: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) public var performer: Reference? = null,
  public var reason:
      List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  public var basis: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var prediction:
      List<@Serializable(with = RiskAssessmentPredictionSerializer::class) RiskAssessment.Prediction>? =
      null,
  public var mitigation: String? = null,
  public var _mitigation: Element? = null,
  public var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Builds the model by pairing each raw value with its Element through the matching of() factory.
  // Fields that need no conversion are read straight from this surrogate's properties.
  public fun toModel(): RiskAssessment {
    val id: String? = this.id
    val meta: Meta? = this.meta
    // The raw string and its Element are handed to Uri.of together, so the value and its Element
    // parts stay on one model field.
    val implicitRules = Uri.of(this.implicitRules, this._implicitRules)
    val language = Code.of(this.language, this._language)
    val text: Narrative? = this.text
    // A null list (absent when decoded) becomes an empty list, because the model's list fields are
    // non-null.
    val contained: List<Resource> = this.contained ?: listOf()
    val extension: List<Extension> = this.extension ?: listOf()
    val modifierExtension: List<Extension> = this.modifierExtension ?: listOf()
    val identifier: List<Identifier> = this.identifier ?: listOf()
    // Status is required. If status is null, the !! throws NullPointerException before fromCode
    // runs, even when _status is present.
    val status =
      Enumeration.of(RiskAssessment.ObservationStatus.fromCode(this.status!!), this._status)
    val reason: List<CodeableReference> = this.reason ?: listOf()
    val basis: List<Reference> = this.basis ?: listOf()
    val prediction: List<RiskAssessment.Prediction> = this.prediction ?: listOf()
    val mitigation = dev.ohs.fhir.model.r5.String.of(this.mitigation, this._mitigation)
    val note: List<Annotation> = this.note ?: listOf()
    // Arguments are positional, so their order must match the RiskAssessment constructor.
    // Reordering would silently swap fields of the same type, such as basedOn and parent.
    val model = RiskAssessment(id, meta, implicitRules, language, text, contained, extension,
        modifierExtension, identifier, basedOn, parent, status, method, code, subject, encounter,
        occurrence, condition, performer, reason, basis, prediction, mitigation, note)
    return model
  }

  public companion object {
    /**
     * This is the inverse of toModel(), and it produces the form that is encoded.
     */
    public fun fromModel(model: RiskAssessment): RiskAssessmentSurrogate {
      val id: String? = model.id
      val meta: Meta? = model.meta
      val implicitRules: Uri? = model.implicitRules
      val language: Code? = model.language
      val text: Narrative? = model.text
      // Empty lists are kept as null so they are left out when encoded.
      val contained: List<Resource>? = model.contained.takeIf { it.isNotEmpty() }
      val extension: List<Extension>? = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension: List<Extension>? = model.modifierExtension.takeIf { it.isNotEmpty() }
      val identifier: List<Identifier>? = model.identifier.takeIf { it.isNotEmpty() }
      val basedOn: Reference? = model.basedOn
      val parent: Reference? = model.parent
      // The value can be null, in which case the status code is written as null. The _status
      // Element is still taken from model.status.toElement().
      val status: RiskAssessment.ObservationStatus? = model.status.value
      val reason: List<CodeableReference>? = model.reason.takeIf { it.isNotEmpty() }
      val basis: List<Reference>? = model.basis.takeIf { it.isNotEmpty() }
      val prediction: List<RiskAssessment.Prediction>? = model.prediction.takeIf { it.isNotEmpty() }
      // Mitigation is optional. When it is null, both mitigation and _mitigation are null in the
      // surrogate.
      val mitigation = model.mitigation
      val note: List<Annotation>? = model.note.takeIf { it.isNotEmpty() }
      // Each primitive is split into value and toElement() in the same positional slots the
      // constructor declares. For example, a model with an empty note list passes null here, the
      // key is left out when encoded, and toModel() later restores listOf().
      val surrogate =
          RiskAssessmentSurrogate(id, meta, implicitRules?.value, implicitRules?.toElement(),
              language?.value, language?.toElement(), text, contained, extension, modifierExtension,
              identifier, basedOn, parent, status?.code, model.status.toElement(), model.method,
              model.code, model.subject, model.encounter, model.occurrence, model.condition,
              model.performer, reason, basis, prediction, mitigation?.value, mitigation?.toElement(),
              note)
      return surrogate
    }
  }
}
