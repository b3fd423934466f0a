/*
 * Converts an ImmunizationEvaluation model to and from a flat shape that kotlinx.serialization can
 * read and write. The surrogate follows the FHIR JSON layout: each primitive is split into a plain
 * value field and an underscore-prefixed Element field, and every list is nullable. fromModel
 * flattens a model into this shape, and toModel rebuilds the model from it. Complex values such as
 * meta, references and codeable concepts pass through both directions unchanged, each bound to its
 * own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.ImmunizationEvaluation
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationEvaluationDoseNumberSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationEvaluationSeriesDosesSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only patient, targetDisease, immunizationEvent and doseStatus lack defaults.
 * kotlinx.serialization therefore rejects input missing any of them with a missing-field error,
 * while every other property may be absent and decodes as null.
 */
@Serializable
internal data class ImmunizationEvaluationSurrogate(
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
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var authority: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var targetDisease: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var immunizationEvent: Reference,
  @Serializable(with = CodeableConceptSerializer::class) var doseStatus: CodeableConcept,
  var doseStatusReason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var series: String? = null,
  var _series: Element? = null,
  @Serializable(with = ImmunizationEvaluationDoseNumberSerializer::class)
  var doseNumber: ImmunizationEvaluation.DoseNumber? = null,
  @Serializable(with = ImmunizationEvaluationSeriesDosesSerializer::class)
  var seriesDoses: ImmunizationEvaluation.SeriesDoses? = null,
) {
  // Rebuilds each primitive by pairing its value with its underscore Element through the type's of
  // factory, and turns null lists into empty lists with orEmpty. Status is the one primitive read
  // with !!, so a surrogate whose status is null throws NullPointerException here even though
  // decoding accepted it.
  fun toModel(): ImmunizationEvaluation {
    return ImmunizationEvaluation(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      identifier = this.identifier.orEmpty(),
      status =
        Enumeration.of(
          ImmunizationEvaluation.ImmunizationEvaluationStatusCodes.fromCode(this.status!!),
          this._status,
        ),
      patient = this.patient,
      date = DateTime.of(FhirDateTime.fromString(this.date), this._date),
      authority = this.authority,
      targetDisease = this.targetDisease,
      immunizationEvent = this.immunizationEvent,
      doseStatus = this.doseStatus,
      doseStatusReason = this.doseStatusReason.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(this.description, this._description),
      series = dev.ohs.fhir.model.r4.String.of(this.series, this._series),
      doseNumber = this.doseNumber,
      seriesDoses = this.seriesDoses
    )
  }

  companion object {
    /**
     * Does the reverse of toModel. Each primitive is split into value and toElement(), and takeIf
     * turns empty lists into null so that they match absent fields. For example, an empty
     * identifier list becomes null here and comes back as an empty list from toModel. Status is
     * read as status.value?.code without a safe call on status itself, so the model's status
     * object is assumed to be present. The date is written with toString and read back through
     * FhirDateTime.fromString.
     */
    fun fromModel(model: ImmunizationEvaluation): ImmunizationEvaluationSurrogate =
      with(model) {
         ImmunizationEvaluationSurrogate(
           id = id,
           meta = meta,
           implicitRules = implicitRules?.value,
           _implicitRules = implicitRules?.toElement(),
           language = language?.value,
           _language = language?.toElement(),
           text = text,
           contained = contained.takeIf { it.isNotEmpty() },
           extension = extension.takeIf { it.isNotEmpty() },
           modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
           identifier = identifier.takeIf { it.isNotEmpty() },
           status = status.value?.code,
           _status = status.toElement(),
           patient = patient,
           date = date?.value?.toString(),
           _date = date?.toElement(),
           authority = authority,
           targetDisease = targetDisease,
           immunizationEvent = immunizationEvent,
           doseStatus = doseStatus,
           doseStatusReason = doseStatusReason.takeIf { it.isNotEmpty() },
           description = description?.value,
           _description = description?.toElement(),
           series = series?.value,
           _series = series?.toElement(),
           doseNumber = doseNumber,
           seriesDoses = seriesDoses
          )
      }
  }
}
