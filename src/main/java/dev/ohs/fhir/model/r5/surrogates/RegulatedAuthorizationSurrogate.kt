/*
 * Holds a flat, serializable form of a RegulatedAuthorization resource that sits between the wire
 * format and the typed model. Each primitive field is split into a raw value and an
 * underscore-prefixed Element companion, and complex fields are encoded through the serializers
 * named in their annotations. Decoding builds this class and then calls toModel; encoding goes the
 * other way, building an instance with fromModel and serializing it. List fields are nullable
 * here, while the model uses plain lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RegulatedAuthorization
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.RegulatedAuthorizationCaseSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key left out of the input still decodes.
 * Each list element type carries its own serializer annotation, because the annotation on a List
 * property would not reach the individual items. The property pairs such as language and _language
 * must be kept together, since both conversions read and write them as one unit.
 */
@Serializable
public data class RegulatedAuthorizationSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var subject: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var region: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var status: CodeableConcept? = null,
  public var statusDate: String? = null,
  public var _statusDate: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var validityPeriod: Period? = null,
  public var indication: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var intendedUse: CodeableConcept? = null,
  public var basis: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var holder: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var regulator: Reference? = null,
  public var attachedDocument: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = RegulatedAuthorizationCaseSerializer::class)
  public var case: RegulatedAuthorization.Case? = null
) {
  // Rebuilds the typed model. Each primitive is rebuilt by passing its raw value and its Element
  // to the type's of factory. statusDate takes an extra step: its string is first parsed with
  // FhirDateTime.fromString and only then wrapped by DateTime.of. Null lists become empty lists
  // through orEmpty. For example, a surrogate decoded without an identifier key has identifier =
  // null, and the model gets an empty identifier list. Non-primitive fields such as meta, holder
  // and case are handed over unchanged.
  public fun toModel(): RegulatedAuthorization = RegulatedAuthorization(
    id = this.id,
    meta = this.meta,
    implicitRules = Uri.of(this.implicitRules, this._implicitRules),
    language = Code.of(this.language, this._language),
    text = this.text,
    contained = this.contained.orEmpty(),
    extension = this.extension.orEmpty(),
    modifierExtension = this.modifierExtension.orEmpty(),
    identifier = this.identifier.orEmpty(),
    subject = this.subject.orEmpty(),
    type = this.type,
    description = Markdown.of(this.description, this._description),
    region = this.region.orEmpty(),
    status = this.status,
    statusDate = DateTime.of(FhirDateTime.fromString(this.statusDate), this._statusDate),
    validityPeriod = this.validityPeriod,
    indication = this.indication.orEmpty(),
    intendedUse = this.intendedUse,
    basis = this.basis.orEmpty(),
    holder = this.holder,
    regulator = this.regulator,
    attachedDocument = this.attachedDocument.orEmpty(),
    case = this.case
  )

  // The companion object holds the reverse conversion, so a surrogate can be built from a model
  // without an existing instance.
  public companion object {
    // Splits each model primitive back into its raw value and the result of toElement(), and turns
    // statusDate's value into text with toString. Empty lists become null through takeUnless, so
    // they are left out when serialized. A round trip keeps its meaning: model region =
    // emptyList() becomes surrogate region = null, and toModel turns that back into an empty list.
    // Single-valued complex fields are copied across by reference.
    public fun fromModel(model: RegulatedAuthorization): RegulatedAuthorizationSurrogate =
        RegulatedAuthorizationSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.takeUnless { it.isEmpty() },
      extension = model.extension.takeUnless { it.isEmpty() },
      modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
      identifier = model.identifier.takeUnless { it.isEmpty() },
      subject = model.subject.takeUnless { it.isEmpty() },
      type = model.type,
      description = model.description?.value,
      _description = model.description?.toElement(),
      region = model.region.takeUnless { it.isEmpty() },
      status = model.status,
      statusDate = model.statusDate?.value?.toString(),
      _statusDate = model.statusDate?.toElement(),
      validityPeriod = model.validityPeriod,
      indication = model.indication.takeUnless { it.isEmpty() },
      intendedUse = model.intendedUse,
      basis = model.basis.takeUnless { it.isEmpty() },
      holder = model.holder,
      regulator = model.regulator,
      attachedDocument = model.attachedDocument.takeUnless { it.isEmpty() },
      case = model.case
    )
  }
}
