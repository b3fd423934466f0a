/*
 * Models the R5 Group resource as an immutable data class paired with a mutable Builder, together
 * with the nested Characteristic and Member elements and two code enums. toBuilder turns each
 * nested value that has a builder into that builder, and build turns it back, field by field.
 * Characteristic and Member items are not converted; they move between the two as the same objects
 * in freshly copied lists. The type and membership codes are required, so they are passed through
 * the Builder's constructor. Each enum converts between a constant and its code string through
 * fromCode and toString.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.GroupCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.GroupCharacteristicValueSerializer
import dev.ohs.fhir.model.r5.serializers.GroupMemberSerializer
import dev.ohs.fhir.model.r5.serializers.GroupSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Serialization goes through GroupSerializer. type and membership have no defaults, so every Group
 * must be given both.
 */
@Serializable(with = GroupSerializer::class)
data class Group(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val active: Boolean? = null,
  val type: Enumeration<Group.GroupType>,
  val membership: Enumeration<Group.GroupMembershipBasis>,
  val code: CodeableConcept? = null,
  val name: String? = null,
  val description: Markdown? = null,
  val quantity: UnsignedInt? = null,
  val managingEntity: Reference? = null,
  val characteristic: List<Group.Characteristic> = emptyList(),
  val member: List<Group.Member> = emptyList(),
) : DomainResource() {
  /**
   * Copies this Group into a new Builder, passing the two required codes to its constructor and
   * setting the other fields afterwards. Single values use a safe call, so null stays null. Each
   * list is mapped item by item into a new MutableList, so adding to or removing from the
   * builder's lists leaves this instance's lists untouched.
   */
  override fun toBuilder(): Builder =
    Builder(type, membership).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.active = active?.toBuilder()
      it.code = code?.toBuilder()
      it.name = name?.toBuilder()
      it.description = description?.toBuilder()
      it.quantity = quantity?.toBuilder()
      it.managingEntity = managingEntity?.toBuilder()
      // Characteristic and Member items are kept as the same immutable objects and only the
      // surrounding list is copied. To change one item, replace it in the list.
      it.characteristic = characteristic.toMutableList()
      it.member = member.toMutableList()
    }

  /**
   * Mutable counterpart of Group. type and membership are constructor parameters because Group has
   * no default for them. Every other field starts as null or an empty list, which build passes on
   * as an absent value or an empty list.
   */
  class Builder(
    var type: Enumeration<Group.GroupType>,
    var membership: Enumeration<Group.GroupMembershipBasis>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var active: Boolean.Builder? = null
    var code: CodeableConcept.Builder? = null
    var name: String.Builder? = null
    var description: Markdown.Builder? = null
    var quantity: UnsignedInt.Builder? = null
    var managingEntity: Reference.Builder? = null
    var characteristic: MutableList<Group.Characteristic> = mutableListOf()
    var member: MutableList<Group.Member> = mutableListOf()

    /**
     * Builds each nested builder in turn and snapshots the lists with map or toList. Later edits
     * to this Builder therefore do not reach the returned Group, and build can be called again
     * after further changes.
     */
    override fun build(): Group =
      Group(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        active = active?.build(),
        type = type,
        membership = membership,
        code = code?.build(),
        name = name?.build(),
        description = description?.build(),
        quantity = quantity?.build(),
        managingEntity = managingEntity?.build(),
        characteristic = characteristic.toList(),
        member = member.toList(),
      )
  }

  /**
   * A membership rule. code, value and exclude are all required, and period is optional.
   */
  @Serializable(with = GroupCharacteristicSerializer::class)
  data class Characteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
    val value: Group.Characteristic.Value,
    val exclude: Boolean,
    val period: Period? = null,
  ) : BackboneElement() {

    /**
     * Choice type that wraps exactly one of five kinds of value. The nested classes reuse the
     * model type names, so inside this interface the wrapped types are written with their full
     * package path.
     */
    @Serializable(with = GroupCharacteristicValueSerializer::class)
    sealed interface Value {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Group.Characteristic.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Group.Characteristic.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Group.Characteristic.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Group.Characteristic.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Group.Characteristic.Value

      /**
       * Each as function is a safe cast that returns this variant when it is of that kind and null
       * otherwise. For example, asRange() on a Boolean value gives null.
       */
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asBoolean(): Boolean? = this as? Boolean
      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Rebuilds the choice from separate per-type fields. The checks run in a fixed order and
         * the first non-null argument wins. If both valueBoolean and valueRange are set, the
         * result is Boolean and the range is dropped. When every argument is null, the result is
         * null rather than a default variant.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueReference: dev.ohs.fhir.model.r5.Reference?,
        ): Group.Characteristic.Value? =
          when {
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueBoolean != null -> Boolean(valueBoolean)
            valueQuantity != null -> Quantity(valueQuantity)
            valueRange != null -> Range(valueRange)
            valueReference != null -> Reference(valueReference)
            else -> null
          }
      }
    }
  }

  /**
   * toString returns the code, so a constant prints in its wire form; for example, Enumerated
   * prints as enumerated.
   */
  enum class GroupMembershipBasis(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Definitional("definitional", "http://hl7.org/fhir/group-membership-basis", "Definitional"),
    Enumerated("enumerated", "http://hl7.org/fhir/group-membership-basis", "Enumerated");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Performs a linear search over entries for an exact, case-sensitive match on code.
       * fromCode("enumerated") gives Enumerated, while "Enumerated" or any unknown string throws
       * IllegalArgumentException instead of returning null.
       */
      fun fromCode(code: kotlin.String): GroupMembershipBasis =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum GroupMembershipBasis")
    }
  }

  enum class GroupType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Person("person", "http://hl7.org/fhir/group-type", "Person"),
    Animal("animal", "http://hl7.org/fhir/group-type", "Animal"),
    Practitioner("practitioner", "http://hl7.org/fhir/group-type", "Practitioner"),
    Device("device", "http://hl7.org/fhir/group-type", "Device"),
    /**
     * The code is all lower case while the display keeps a capital T. Lookup matches only the
     * code, so fromCode("CareTeam") throws.
     */
    Careteam("careteam", "http://hl7.org/fhir/group-type", "CareTeam"),
    Healthcareservice("healthcareservice", "http://hl7.org/fhir/group-type", "HealthcareService"),
    Location("location", "http://hl7.org/fhir/group-type", "Location"),
    Organization("organization", "http://hl7.org/fhir/group-type", "Organization"),
    Relatedperson("relatedperson", "http://hl7.org/fhir/group-type", "RelatedPerson"),
    Specimen("specimen", "http://hl7.org/fhir/group-type", "Specimen");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): GroupType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum GroupType")
    }
  }

  /**
   * One member of the group: entity is required, while period and inactive are optional.
   */
  @Serializable(with = GroupMemberSerializer::class)
  data class Member(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val entity: Reference,
    val period: Period? = null,
    val inactive: Boolean? = null,
  ) : BackboneElement()
}
