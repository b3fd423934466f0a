package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.DeviceAssociationOperationSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceAssociationSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A record of association of a device.
 */
@SerialName("DeviceAssociation")
@Serializable(with = DeviceAssociationSerializer::class)
public data class DeviceAssociation(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  /**
   * Instance identifier.
   *
   * Identifier for the instance of the device association, i.e. a serial
   * number, mac address, or a (approximated/randomized) software identifier.
   */
  public val identifier: List<Identifier> = emptyList(),
  /**
   * Reference to the devices associated with the patient or group presence.
   *
   * Reference to the devices associated with the patient or group.
   */
  public val device: Reference,
  /**
   * The category of the Device.
   *
   * The category of the associated device.
   */
  public val category: List<CodeableConcept> = emptyList(),
  /**
   * The state of the Device.
   *
   * Indicates the state or mode of the individual device.
   */
  public val status: CodeableConcept,
  /**
   * The reason given for the current association status.
   *
   * The reason given for the current association status.
   */
  public val statusReason: List<CodeableConcept> = emptyList(),
  /**
   * The individual, group of individuals or device the device is in use on or
   * near.
   *
   * The individual, group of individuals or device the device is in use on or
   * near.
   */
  public val subject: Reference? = null,
  /**
   * The anatomical location of the Device.
   *
   * The anatomical location on the subject to which the located device is
   * associated (strapped to, implanted within).
   */
  public val bodyStructure: Reference? = null,
  /**
   * Begin and end dates and times for the device's current association.
   *
   * Begin and end dates, times and/or conditions when the association is
   * active.
   */
  public val period: Period? = null,
  /**
   * Operational Status over a Period.
   *
   * Operational status of the device on the subject over a period of time.
   */
  public val operation: List<Operation> = emptyList(),
) : DomainResource() {
  /**
   * Device and status are passed to the Builder constructor because they are the only fields
   * without defaults. Every other field is copied in afterwards, nested values as their own
   * builders, so edits made through the builder produce a new instance on build() and leave this
   * one unchanged.
   */
  override fun toBuilder(): Builder = Builder(device.toBuilder(), status.toBuilder()).apply {
    // id is a plain String with no builder, so it is copied as is.
    id = this@DeviceAssociation.id
    // Optional values use ?. so an absent field stays a null builder, and build() turns it back
    // into null.
    meta = this@DeviceAssociation.meta?.toBuilder()
    implicitRules = this@DeviceAssociation.implicitRules?.toBuilder()
    language = this@DeviceAssociation.language?.toBuilder()
    text = this@DeviceAssociation.text?.toBuilder()
    // Each list is mapped element by element in its original order. An empty list becomes an empty
    // mutable list, never null, so callers can add to it directly.
    contained = this@DeviceAssociation.contained.map { it.toBuilder() }.toMutableList()
    extension = this@DeviceAssociation.extension.map { it.toBuilder() }.toMutableList()
    modifierExtension = this@DeviceAssociation.modifierExtension.map { it.toBuilder() }.toMutableList()
    identifier = this@DeviceAssociation.identifier.map { it.toBuilder() }.toMutableList()
    category = this@DeviceAssociation.category.map { it.toBuilder() }.toMutableList()
    statusReason = this@DeviceAssociation.statusReason.map { it.toBuilder() }.toMutableList()
    subject = this@DeviceAssociation.subject?.toBuilder()
    bodyStructure = this@DeviceAssociation.bodyStructure?.toBuilder()
    period = this@DeviceAssociation.period?.toBuilder()
    operation = this@DeviceAssociation.operation.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Operational Status over a Period.
   *
   * Operational status of the device on the subject over a period of time.
   */
  @Serializable(with = DeviceAssociationOperationSerializer::class)
  public data class Operation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    /**
     * The operational status of the device.
     */
    public val status: CodeableConcept,
    /**
     * The individual that was involved in the use of the device.
     *
     * The individual performing the action enabled by the device.
     */
    public val operator: List<Reference> = emptyList(),
    /**
     * Begin and end dates and times for the device's activity.
     *
     * Begin and end dates and times for the device's activity.
     */
    public val period: Period? = null,
  ) : BackboneElement() {
    /**
     * status is the only required Operation field, so it seeds the Builder. The optional fields
     * and lists are copied afterwards, just as in DeviceAssociation.toBuilder().
     */
    public fun toBuilder(): Builder = Builder(status.toBuilder()).apply {
      id = this@Operation.id
      extension = this@Operation.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Operation.modifierExtension.map { it.toBuilder() }.toMutableList()
      operator = this@Operation.operator.map { it.toBuilder() }.toMutableList()
      period = this@Operation.period?.toBuilder()
    }

    /**
     * status has no default in Operation, so it must be supplied here. The other fields start null
     * or empty.
     */
    public class Builder(
      public var status: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var operator: MutableList<Reference.Builder> = mutableListOf()

      public var period: Period.Builder? = null

      /**
       * Fields are rebuilt from their builders on every call, so changing this builder later does
       * not affect an Operation already built.
       */
      public fun build(): Operation = Operation(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        status = status.build(),
        operator = operator.map { it.build() },
        period = period?.build(),
      )
    }

    public companion object
  }

  public companion object {
  }

  /**
   * device and status are constructor parameters so a Builder can never exist without the two
   * values build() needs. They stay mutable vars so they can be replaced before building.
   */
  public class Builder(
    public var device: Reference.Builder,
    public var status: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var statusReason: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var subject: Reference.Builder? = null

    public var bodyStructure: Reference.Builder? = null

    public var period: Period.Builder? = null

    public var operation: MutableList<Operation.Builder> = mutableListOf()

    /**
     * Each call rebuilds every nested builder and returns a fresh instance, so one Builder can be
     * built repeatedly. Null optional builders yield null fields, and list builders yield lists of
     * the same size and order.
     */
    public override fun build(): DeviceAssociation = DeviceAssociation(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      device = device.build(),
      category = category.map { it.build() },
      status = status.build(),
      statusReason = statusReason.map { it.build() },
      subject = subject?.build(),
      bodyStructure = bodyStructure?.build(),
      period = period?.build(),
      operation = operation.map { it.build() },
    )
  }
}
