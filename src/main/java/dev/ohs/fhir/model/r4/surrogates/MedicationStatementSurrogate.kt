/*
 * Converts a MedicationStatement model to and from a flat form that kotlinx.serialization can
 * encode. fromModel splits each primitive-typed field into a raw value plus a separate
 * underscore-prefixed Element, and turns empty lists into null. toModel reverses both steps: it
 * rebuilds each primitive with the matching of(value, element) factory and replaces null lists
 * with empty ones. Complex fields pass through unchanged, among them meta, the references, and the
 * medication and effective choices. Their encoding is left to the serializers named in the
 * annotations.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MedicationStatement
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DosageSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationStatementEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationStatementMedicationSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default except medication and subject. Decoding input that lacks either of
 * them fails with a missing-field error from kotlinx.serialization, and each direct constructor
 * call must supply both. An annotation on a list's element type applies the named serializer to
 * each element, not to the list itself. contained has no annotation, so it uses the default
 * serializer for Resource.
 */
@Serializable
public data class MedicationStatementSurrogate(
  public var id: String? = null,
  @Serializable(MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  public var basedOn: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  public var partOf: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var statusReason: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(CodeableConceptSerializer::class) public var category: CodeableConcept? = null,
  @Serializable(MedicationStatementMedicationSerializer::class) public var medication: MedicationStatement.Medication,
  @Serializable(ReferenceSerializer::class) public var subject: Reference,
  @Serializable(ReferenceSerializer::class) public var context: Reference? = null,
  @Serializable(MedicationStatementEffectiveSerializer::class) public var effective: MedicationStatement.Effective? = null,
  public var dateAsserted: String? = null,
  public var _dateAsserted: Element? = null,
  @Serializable(ReferenceSerializer::class) public var informationSource: Reference? = null,
  public var derivedFrom: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  public var reasonCode: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  public var reasonReference: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
  public var note: List<@Serializable(AnnotationSerializer::class) Annotation>? = null,
  public var dosage: List<@Serializable(DosageSerializer::class) Dosage>? = null
) {
  // Builds the model in one expression, and the fields are named arguments, so their order here
  // carries no meaning. status is force-unwrapped, so calling this on a surrogate whose status is
  // null throws NullPointerException before fromCode runs. Every other nullable input is passed on
  // as it is. Each null list becomes an empty list: for example, identifier = null yields
  // identifier = listOf(). Primitive pairs are joined again, so implicitRules and _implicitRules
  // together form one Uri.
  public fun toModel(): MedicationStatement = MedicationStatement( 
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: listOf(),
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    identifier = identifier ?: listOf(),
    basedOn = basedOn ?: listOf(),
    partOf = partOf ?: listOf(),
    status = Enumeration.of(MedicationStatement.MedicationStatusCodes.fromCode(status!!), _status),
    statusReason = statusReason ?: listOf(),
    category = category,
    medication = medication,
    subject = subject,
    context = context,
    effective = effective,
    dateAsserted = DateTime.of(FhirDateTime.fromString(dateAsserted), _dateAsserted),
    informationSource = informationSource,
    derivedFrom = derivedFrom ?: listOf(),
    reasonCode = reasonCode ?: listOf(),
    reasonReference = reasonReference ?: listOf(),
    note = note ?: listOf(),
    dosage = dosage ?: listOf()
  )

  // Holds the reverse conversion, so it can be called on the type without an instance, as
  // MedicationStatementSurrogate.fromModel(model).
  public companion object {
    // Mirrors toModel field by field. Through the safe calls, each optional primitive yields null
    // for both its value and its Element when the model field is null. Lists go through takeIf, so
    // an empty list is stored as null. For example, a model with no notes gives note = null, and
    // toModel turns that back into an empty list, so lists survive the round trip unchanged.
    // dateAsserted is stored as the string form of its value.
    public fun fromModel(model: MedicationStatement): MedicationStatementSurrogate =
        MedicationStatementSurrogate( 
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
          basedOn = model.basedOn.takeIf { it.isNotEmpty() },
          partOf = model.partOf.takeIf { it.isNotEmpty() },
          status = model.status.value?.code,
          _status = model.status.toElement(),
          statusReason = model.statusReason.takeIf { it.isNotEmpty() },
          category = model.category,
          medication = model.medication,
          subject = model.subject,
          context = model.context,
          effective = model.effective,
          dateAsserted = model.dateAsserted?.value?.toString(),
          _dateAsserted = model.dateAsserted?.toElement(),
          informationSource = model.informationSource,
          derivedFrom = model.derivedFrom.takeIf { it.isNotEmpty() },
          reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
          reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
          note = model.note.takeIf { it.isNotEmpty() },
          dosage = model.dosage.takeIf { it.isNotEmpty() }
        )
      }
}
