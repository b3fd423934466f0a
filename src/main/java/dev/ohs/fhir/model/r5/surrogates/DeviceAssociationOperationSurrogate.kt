package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceAssociation
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/** Serializable surrogate for [DeviceAssociation.Operation]. */
@Serializable
public data class DeviceAssociationOperationSurrogate(
  /**
   * The logical id of the resource, as used in the URL for the resource. Once assigned, this value
   * never changes.
   */
  public var id: String? = null,
  /**
   * May be used to represent additional information that is not part of the basic definition of the
   * element. To make the use of extensions safe and manageable, there is a strict set of governance
   * applied to the definition and use of extensions. Though any implementer is allowed to define an
   * extension, there is a set of requirements that SHALL be met as part of the definition of the
   * extension.
   */
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * May be used to represent additional information that is not part of the basic definition of the
   * element and that modifies the understanding of the element in which it is contained and/or the
   * understanding of the containing element's descendants. Usually modifier elements provide negation
   * or qualification. To make the use of extensions safe and manageable, there is a strict set of
   * governance applied to the definition and use of extensions. Though any implementer is allowed to
   * define an extension, there is a set of requirements that SHALL be met as part of the definition of
   * the extension. Applications processing a resource are required to check for modifier extensions.
   * Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource
   * (including cannot change the meaning of modifierExtension itself).
   */
  public var modifierExtension:
    List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** The participant current state. */
  @Serializable(with = CodeableConceptSerializer::class)
  public var status: CodeableConcept,
  /** The individual performing the action enabled by the device. */
  public var operator: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  /** The time period over which the operation took place. */
  @Serializable(with = PeriodSerializer::class) public var period: Period? = null,
) {
  /**
   * Absent lists become empty lists, so the model never holds null for extension,
   * modifierExtension or operator. Absent and empty therefore end up the same: both arrive in the
   * model as an empty list. Status has no default, so decoding input without it fails before this
   * conversion runs.
   */
  public fun toModel(): DeviceAssociation.Operation =
    DeviceAssociation.Operation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      status = status,
      operator = operator.orEmpty(),
      period = period,
    )

  public companion object {
    // Does the reverse of toModel: empty lists become null, so the surrogate never carries an
    // empty list. A model with no operators yields operator = null, not an empty list. Converting
    // back with toModel restores the empty list, so the round trip keeps the model's values. Id,
    // status and period pass through unchanged.
    public fun fromModel(model: DeviceAssociation.Operation): DeviceAssociationOperationSurrogate =
      DeviceAssociationOperationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        status = model.status,
        operator = model.operator.ifEmpty { null },
        period = model.period,
      )
  }
}
