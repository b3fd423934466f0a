/*
 * Mirrors the JSON shape of a FHIR ClinicalImpression so kotlinx.serialization can read and write
 * it, and converts to and from the typed model. Each primitive field travels as a raw value plus a
 * sibling underscore-prefixed Element that holds its id and extensions, as in the FHIR JSON
 * layout. toModel joins each such pair into one typed wrapper and turns absent lists into empty
 * ones. fromModel splits the wrappers back into pairs and turns empty lists into null so they can
 * be left out. Complex fields go through the serializers named on each property.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.ClinicalImpression
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalImpressionEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalImpressionFindingSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalImpressionInvestigationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * subject is the only property without a default, so decoding fails when it is absent. Every other
 * property falls back to null.
 */
@Serializable
data class ClinicalImpressionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var statusReason: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ClinicalImpressionEffectiveSerializer::class)
  var effective: ClinicalImpression.Effective? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var assessor: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var previous: Reference? = null,
  var problem: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var investigation: List<@Serializable(with = ClinicalImpressionInvestigationSerializer::class)
  ClinicalImpression.Investigation>? = null,
  var protocol: List<String?>? = null,
  var _protocol: List<Element?>? = null,
  var summary: String? = null,
  var _summary: Element? = null,
  var finding: List<@Serializable(with = ClinicalImpressionFindingSerializer::class)
  ClinicalImpression.Finding>? = null,
  var prognosisCodeableConcept: List<@Serializable(with = CodeableConceptSerializer::class)
  CodeableConcept>? = null,
  var prognosisReference: List<@Serializable(with = ReferenceSerializer::class)
  Reference>? = null,
  var supportingInfo: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Builds the model by passing each primitive and its underscore Element to that type's of
  // factory, and by replacing null lists with empty ones. status is required here: a null status
  // throws at the non-null assertion before fromCode is reached.
  fun toModel(): ClinicalImpression =
    ClinicalImpression(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = Enumeration.of(ClinicalImpression.ClinicalImpressionStatus.fromCode(status!!), _status),
      statusReason = statusReason,
      code = code,
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      subject = subject,
      encounter = encounter,
      effective = effective,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      assessor = assessor,
      previous = previous,
      problem = problem ?: emptyList(),
      investigation = investigation ?: emptyList(),
      protocol = if (this.protocol == null && _protocol == null) emptyList() else {
        // A missing side is padded with nulls so values and elements pair up by index
        val protocols = this.protocol ?: List(this._protocol!!.size) { null }
        // Padding happens only when one side is missing. When both lists are present, zip stops at
        // the shorter one and drops the unmatched trailing entries. For example, three values with
        // two elements yield two protocol entries.
        val element = _protocol ?: List(this.protocol!!.size) { null }
        // Each value/element pair becomes one Uri. The result of Uri.of is asserted non-null for
        // every index, so any pair it maps to null throws.
        protocols.zip(element) { a, b -> Pair(a, b) }.map { Uri.of(it.first, it.second)!! }
      },
      summary = dev.ohs.fhir.model.r4b.String.of(summary, _summary),
      finding = finding ?: emptyList(),
      prognosisCodeableConcept = prognosisCodeableConcept ?: emptyList(),
      prognosisReference = prognosisReference ?: emptyList(),
      supportingInfo = supportingInfo ?: emptyList(),
      note = note ?: emptyList(),
    )

  // Holds the reverse conversion, so a model can be turned back into this serializable shape
  // before encoding.
  companion object {
    // Reverses toModel. Each typed primitive is split into its value and its toElement result, and
    // every empty list becomes null so the encoder can omit it. date is written back as the
    // toString of its value.
    fun fromModel(model: ClinicalImpression): ClinicalImpressionSurrogate {
      // protocol and _protocol are each set to null only when every one of their entries is null.
      // Otherwise the null slots in _protocol become an empty Element() so positions still line up
      // with the values. For example, values [a, b] with elements [null, e] give _protocol
      // [Element(), e], which toModel then zips back index by index.
      return ClinicalImpressionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.`extension`.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusReason = model.statusReason,
        code = model.code,
        description = model.description?.value,
        _description = model.description?.toElement(),
        subject = model.subject,
        encounter = model.encounter,
        effective = model.effective,
        date = model.date?.value?.let { it.toString() },
        _date = model.date?.toElement(),
        assessor = model.assessor,
        previous = model.previous,
        problem = model.problem.takeIf { it.isNotEmpty() },
        investigation = model.investigation.takeIf { it.isNotEmpty() },
        protocol = model.protocol.map { it.value }.let { if (it.all { it == null }) null else it },
        _protocol = model.protocol.map { it.toElement() }.let { if (it.all { it == null }) null else it }?.let { it.map { it ?: Element() } },
        summary = model.summary?.value,
        _summary = model.summary?.toElement(),
        finding = model.finding.takeIf { it.isNotEmpty() },
        prognosisCodeableConcept = model.prognosisCodeableConcept.takeIf { it.isNotEmpty() },
        prognosisReference = model.prognosisReference.takeIf { it.isNotEmpty() },
        supportingInfo = model.supportingInfo.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
      )
    }
  }
}
