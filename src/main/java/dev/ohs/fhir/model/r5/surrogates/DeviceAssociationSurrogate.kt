/*
 * Converts a DeviceAssociation to and from a flat serializable form for kotlinx.serialization.
 * toModel builds the model from this surrogate and the companion fromModel does the reverse, so
 * the two must stay field-for-field in step. The primitives implicitRules and language are each
 * carried as two fields, a raw string plus an underscore-prefixed Element, which are joined on the
 * way in and split on the way out. Lists are held as null when empty here, but are never null in
 * the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceAssociation
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceAssociationOperationSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only device and status lack defaults, so decoding input without either fails with a
 * missing-field error instead of yielding a partial surrogate; every other field may be absent.
 */
@Serializable
data class DeviceAssociationSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  @Serializable(ReferenceSerializer::class) var device: Reference,
  var category: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(CodeableConceptSerializer::class) var status: CodeableConcept,
  var statusReason: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(ReferenceSerializer::class) var bodyStructure: Reference? = null,
  @Serializable(PeriodSerializer::class) var period: Period? = null,
  var operation:
    List<@Serializable(DeviceAssociationOperationSerializer::class) DeviceAssociation.Operation>? =
    null,
) {
  /**
   * Each primitive pair is passed whole to Uri.of or Code.of so the value and its Element are
   * rebuilt together, and orEmpty turns each absent list into an empty one, so for example a null
   * category becomes an empty list.
   */
  fun toModel() =
    DeviceAssociation(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      device = device,
      category = category.orEmpty(),
      status = status,
      statusReason = statusReason.orEmpty(),
      subject = subject,
      bodyStructure = bodyStructure,
      period = period,
      operation = operation.orEmpty(),
    )

  companion object {
    // Uses takeIf so an empty model list becomes null here; for example an empty identifier list
    // goes to null and toModel turns it back into an empty list, so empty and absent lists
    // round-trip to the same model. Primitives are split into value and toElement, both null when
    // the model field is null.
    fun fromModel(model: DeviceAssociation) =
      DeviceAssociationSurrogate(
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
        device = model.device,
        category = model.category.takeIf { it.isNotEmpty() },
        status = model.status,
        statusReason = model.statusReason.takeIf { it.isNotEmpty() },
        subject = model.subject,
        bodyStructure = model.bodyStructure,
        period = model.period,
        operation = model.operation.takeIf { it.isNotEmpty() },
      )
  }
}
