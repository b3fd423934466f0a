/*
 * Converts a RegulatedAuthorization to and from a flat form that kotlinx.serialization can encode,
 * with each nested type handled by its own serializer through the field annotations. On the way
 * out, fromModel takes apart the Uri, Code, Markdown and DateTime wrappers and drops empty lists.
 * On the way in, toModel rebuilds those wrappers and turns absent lists back into empty ones.
 * Every other field, including meta, text, the references, the codeable concepts and case, passes
 * through unchanged in both directions. The usual order is fromModel followed by encoding, or
 * decoding followed by toModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RegulatedAuthorization
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.RegulatedAuthorizationCaseSerializer

import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [RegulatedAuthorization], storing primitive values and their
 * element data as separate fields and empty lists as null.
 */
@Serializable
internal data class RegulatedAuthorizationSurrogate(
  val id: String? = null,
  @Serializable(with = MetaSerializer::class)
  val meta: Meta? = null,
  val implicitRules: String? = null,
  val _implicitRules: Element? = null,
  val language: String? = null,
  val _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  val text: Narrative? = null,
  val contained: List<Resource>? = null,
  val extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  val subject: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val type: CodeableConcept? = null,
  val description: String? = null,
  val _description: Element? = null,
  val region: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val status: CodeableConcept? = null,
  val statusDate: String? = null,
  val _statusDate: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  val validityPeriod: Period? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  val indication: CodeableReference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val intendedUse: CodeableConcept? = null,
  val basis: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class)
  val holder: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  val regulator: Reference? = null,
  @Serializable(with = RegulatedAuthorizationCaseSerializer::class)
  val case: RegulatedAuthorization.Case? = null,
) {
  // Builds the model from the decoded fields. Each split primitive is rebuilt by handing its value
  // and its underscore Element together to that type's of function, so extension data carried only
  // in the Element still reaches the model. statusDate is the one value that is parsed: its text
  // goes through FhirDateTime.fromString before being wrapped in DateTime. Any list missing from
  // the input becomes emptyList, so the model's list properties are never null. For example, a
  // payload with no region key yields region = emptyList().
  fun toModel(): RegulatedAuthorization {
    // Arguments are passed by name, so the order here need not match the constructor. Fields that
    // are not split, such as type, status, validityPeriod, holder, regulator and case, are
    // assigned directly.
    return RegulatedAuthorization(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(
        value = this.implicitRules,
        element = this._implicitRules,
      ),
      language = Code.of(
        value = this.language,
        element = this._language,
      ),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      identifier = this.identifier ?: emptyList(),
      subject = this.subject ?: emptyList(),
      type = this.type,
      description = Markdown.of(
        value = this.description,
        element = this._description,
      ),
      region = this.region ?: emptyList(),
      status = this.status,
      statusDate = DateTime.of(
        value = FhirDateTime.fromString(this.statusDate),
        element = this._statusDate,
      ),
      validityPeriod = this.validityPeriod,
      indication = this.indication,
      intendedUse = this.intendedUse,
      basis = this.basis ?: emptyList(),
      holder = this.holder,
      regulator = this.regulator,
      case = this.case,
    )
  }

  // Keeping fromModel in the companion lets callers build a surrogate from a model without first
  // creating a surrogate instance.
  companion object {
    /**
     * Splits the model into surrogate fields, the reverse of toModel. The safe calls mean that an
     * absent implicitRules, language, description or statusDate leaves both its value field and
     * its underscore Element field null. takeIf { it.isNotEmpty() } maps an empty list to null, so
     * a model with identifier = [] stores null and comes back from toModel as an empty list again.
     * statusDate is written with toString on its FhirDateTime, and toModel reads it back with
     * FhirDateTime.fromString, so the two must agree on the text form for the value to survive a
     * round trip.
     */
    fun fromModel(model: RegulatedAuthorization): RegulatedAuthorizationSurrogate {
      return RegulatedAuthorizationSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        subject = model.subject.takeIf { it.isNotEmpty() },
        type = model.type,
        description = model.description?.value,
        _description = model.description?.toElement(),
        region = model.region.takeIf { it.isNotEmpty() },
        status = model.status,
        statusDate = model.statusDate?.value?.toString(),
        _statusDate = model.statusDate?.toElement(),
        validityPeriod = model.validityPeriod,
        indication = model.indication,
        intendedUse = model.intendedUse,
        basis = model.basis.takeIf { it.isNotEmpty() },
        holder = model.holder,
        regulator = model.regulator,
        case = model.case,
      )
    }
  }
}
