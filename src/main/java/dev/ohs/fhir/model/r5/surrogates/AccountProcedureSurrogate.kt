/*
 * Maps Account.Procedure to and from a serializable surrogate. Each primitive field, sequence and
 * dateOfService, travels as a raw value plus an underscore-prefixed Element. The date is carried
 * as text, which toModel parses with FhirDateTime.fromString and fromModel writes with toString.
 * Repeated fields are null in the surrogate when empty and are empty lists in the model when
 * absent.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Account
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * code has no default, so decoding fails when it is missing; every other property may be absent.
 */
@Serializable
internal data class AccountProcedureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var code: CodeableReference,
  var dateOfService: String? = null,
  var _dateOfService: Element? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var packageCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var device: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  /**
   * Rebuilds sequence as a PositiveInt and dateOfService as a DateTime from their value and
   * Element pairs, and turns null lists into empty ones.
   */
  fun toModel(): Account.Procedure =
    Account.Procedure(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(sequence, _sequence),
      code = code,
      dateOfService = DateTime.of(FhirDateTime.fromString(dateOfService), _dateOfService),
      type = type.orEmpty(),
      packageCode = packageCode.orEmpty(),
      device = device.orEmpty(),
    )

  companion object {
    // Takes the value and toElement() form of each primitive and maps each empty list to null, the
    // reverse of toModel.
    fun fromModel(model: Account.Procedure): AccountProcedureSurrogate =
      AccountProcedureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        sequence = model.sequence?.value,
        _sequence = model.sequence?.toElement(),
        code = model.code,
        dateOfService = model.dateOfService?.value?.toString(),
        _dateOfService = model.dateOfService?.toElement(),
        type = model.type.ifEmpty { null },
        packageCode = model.packageCode.ifEmpty { null },
        device = model.device.ifEmpty { null },
      )
  }
}
