/*
 * Holds a FHIR Group resource as an immutable data class with a mutable Builder, plus nested
 * Characteristic and Member elements. type and actual have no defaults and must be given to both
 * the constructor and the Builder. Characteristic needs code, value and exclude, and Member needs
 * entity. Characteristic.value is a sealed choice type with no builder, so toBuilder copies it as
 * is, while every other nested value becomes its own builder and comes back through build.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.GroupCharacteristicSerializer
import dev.ohs.fhir.model.r4.serializers.GroupCharacteristicValueSerializer
import dev.ohs.fhir.model.r4.serializers.GroupMemberSerializer
import dev.ohs.fhir.model.r4.serializers.GroupSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a defined collection of entities that may be discussed or acted upon collectively but which are not expected to act collectively, and are not formally or legally recognized; i.e. a collection of entities that isn't an Organization.
 */
@Serializable(with = GroupSerializer::class)
@SerialName("Group")
public data class Group(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val active: dev.ohs.fhir.model.r4.Boolean? = null,
  public val type: Enumeration<Group.GroupType>,
  public val actual: dev.ohs.fhir.model.r4.Boolean,
  public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val name: String? = null,
  public val quantity: UnsignedInt? = null,
  public val managingEntity: dev.ohs.fhir.model.r4.Reference? = null,
  public val characteristic: List<Group.Characteristic> = emptyList(),
  public val member: List<Group.Member> = emptyList(),
) : DomainResource() {
  /**
   * One characteristic of the group. code, value and exclude are required, and value holds exactly
   * one Value variant.
   */
  @Serializable(with = GroupCharacteristicSerializer::class)
  public data class Characteristic(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.CodeableConcept,
    public val `value`: Group.Characteristic.Value,
    public val exclude: dev.ohs.fhir.model.r4.Boolean,
    public val period: Period? = null,
  ) : BackboneElement() {
    /**
     * The value choice, with one variant per allowed data type. The variant names shadow those
     * data types inside this interface, so payload types are written with their full package.
     */
    @Serializable(with = GroupCharacteristicValueSerializer::class)
    public sealed interface Value {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Value

      public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Value

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

      /**
       * Each as function returns this for its own variant and null for any other. For example, a
       * Boolean value gives null from asReference.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asBoolean(): Boolean? = this as? Boolean

      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asRange(): Range? = this as? Range

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Returns the first non-null argument in parameter order, or null if all are null; a
         * CodeableConcept and a Quantity together give CodeableConcept. Characteristic.value
         * cannot be null, so a caller must handle a null result before building a Characteristic.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r4.CodeableConcept?,
          valueBoolean: dev.ohs.fhir.model.r4.Boolean?,
          valueQuantity: dev.ohs.fhir.model.r4.Quantity?,
          valueRange: dev.ohs.fhir.model.r4.Range?,
          valueReference: dev.ohs.fhir.model.r4.Reference?,
        ): Value? =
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

    /**
     * value goes to the Builder as the same instance, since Value has no builder. code and exclude
     * become builders.
     */
    public fun toBuilder(): Builder =
      Builder(code.toBuilder(), `value`, exclude.toBuilder()).apply {
        id = this@Characteristic.id
        extension = this@Characteristic.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Characteristic.modifierExtension.map { it.toBuilder() }.toMutableList()
        period = this@Characteristic.period?.toBuilder()
      }

    /**
     * Needs code, value and exclude up front, so build always has the three required fields.
     */
    public class Builder(
      public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var `value`: Group.Characteristic.Value,
      public var exclude: dev.ohs.fhir.model.r4.Boolean.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var period: Period.Builder? = null

      /**
       * Builds code, exclude and the other nested builders afresh on each call; value passes
       * through unchanged.
       */
      public fun build(): Group.Characteristic =
        Group.Characteristic(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          `value` = `value`,
          exclude = exclude.build(),
          period = period?.build(),
        )
    }
  }

  /**
   * One member of the group; only entity is required.
   */
  @Serializable(with = GroupMemberSerializer::class)
  public data class Member(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val entity: dev.ohs.fhir.model.r4.Reference,
    public val period: Period? = null,
    public val inactive: dev.ohs.fhir.model.r4.Boolean? = null,
  ) : BackboneElement() {
    /**
     * entity goes to the Builder constructor. The optional fields keep null, and the lists are
     * copied into new mutable lists.
     */
    public fun toBuilder(): Builder =
      Builder(entity.toBuilder()).apply {
        id = this@Member.id
        extension = this@Member.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Member.modifierExtension.map { it.toBuilder() }.toMutableList()
        period = this@Member.period?.toBuilder()
        inactive = this@Member.inactive?.toBuilder()
      }

    /**
     * Needs entity up front, so build always has it.
     */
    public class Builder(
      public var entity: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var period: Period.Builder? = null

      public var inactive: dev.ohs.fhir.model.r4.Boolean.Builder? = null

      /**
       * Builds each nested builder afresh, so one Builder can be changed and built again.
       */
      public fun build(): Group.Member =
        Group.Member(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          entity = entity.build(),
          period = period?.build(),
          inactive = inactive?.build(),
        )
    }
  }

  /**
   * Codes allowed for type, each with its wire code, code system and display text.
   */
  public enum class GroupType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Person("person", "http://hl7.org/fhir/group-type", "Person"),
    Animal("animal", "http://hl7.org/fhir/group-type", "Animal"),
    Practitioner("practitioner", "http://hl7.org/fhir/group-type", "Practitioner"),
    Device("device", "http://hl7.org/fhir/group-type", "Device"),
    Medication("medication", "http://hl7.org/fhir/group-type", "Medication"),
    Substance("substance", "http://hl7.org/fhir/group-type", "Substance");

    /**
     * Returns the wire code, so Practitioner prints as "practitioner".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exact codes only; "Person" or an unknown code throws IllegalArgumentException. A
       * new constant needs a branch here too.
       */
      public fun fromCode(code: kotlin.String): GroupType =
        when (code) {
          "person" -> Person
          "animal" -> Animal
          "practitioner" -> Practitioner
          "device" -> Device
          "medication" -> Medication
          "substance" -> Substance
          else -> throw IllegalArgumentException("Unknown code $code for enum GroupType")
        }
    }
  }

  /**
   * type and actual go to the Builder constructor: type as is, and actual as a builder. Nullable
   * fields stay null through ?.toBuilder(). Each list is mapped into a new MutableList, so editing
   * the builder leaves this Group unchanged.
   */
  public override fun toBuilder(): Builder =
    Builder(type, actual.toBuilder()).apply {
      id = this@Group.id
      meta = this@Group.meta?.toBuilder()
      implicitRules = this@Group.implicitRules?.toBuilder()
      language = this@Group.language?.toBuilder()
      text = this@Group.text?.toBuilder()
      contained = this@Group.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Group.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Group.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Group.identifier.map { it.toBuilder() }.toMutableList()
      active = this@Group.active?.toBuilder()
      code = this@Group.code?.toBuilder()
      // name is the package's FHIR String type. An unqualified name declared in the same package
      // wins over the default kotlin.String, which is why id spells out kotlin.String.
      name = this@Group.name?.toBuilder()
      quantity = this@Group.quantity?.toBuilder()
      managingEntity = this@Group.managingEntity?.toBuilder()
      // Each Characteristic becomes a builder that still shares its value instance.
      characteristic = this@Group.characteristic.map { it.toBuilder() }.toMutableList()
      member = this@Group.member.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Needs type and actual up front, so build always has them. The other fields start null or
   * empty.
   */
  public class Builder(
    public var type: Enumeration<Group.GroupType>,
    public var actual: dev.ohs.fhir.model.r4.Boolean.Builder,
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

    /**
     * Optional, unlike actual, which the constructor requires.
     */
    public var active: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var name: String.Builder? = null

    public var quantity: UnsignedInt.Builder? = null

    public var managingEntity: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var characteristic: MutableList<Group.Characteristic.Builder> = mutableListOf()

    public var member: MutableList<Group.Member.Builder> = mutableListOf()

    /**
     * Builds every nested builder afresh on each call, so one Builder can be reused. Lists keep
     * their order.
     */
    public override fun build(): Group =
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
        actual = actual.build(),
        code = code?.build(),
        name = name?.build(),
        quantity = quantity?.build(),
        managingEntity = managingEntity?.build(),
        characteristic = characteristic.map { it.build() },
        member = member.map { it.build() },
      )
  }
}
