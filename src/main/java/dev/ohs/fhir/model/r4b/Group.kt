/*
 * Models a FHIR R4B Group resource, its nested Characteristic and Member parts, and the GroupType
 * codes, each as an immutable data class paired with a mutable Builder. toBuilder turns a value
 * into a builder tree by calling toBuilder on each nested element and copying lists into new
 * MutableLists, and Builder.build walks the same tree back by calling build on each nested
 * builder. Fields the constructors require are Builder constructor arguments, so a builder can't
 * be created without them: type and actual on Group, code, value and exclude on Characteristic,
 * and entity on Member. Enumeration and choice values are passed through as the same objects
 * rather than rebuilt, and serialization is delegated to the serializer named on each class.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.GroupCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.GroupCharacteristicValueSerializer
import dev.ohs.fhir.model.r4b.serializers.GroupMemberSerializer
import dev.ohs.fhir.model.r4b.serializers.GroupSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Group of multiple entities. */
@SerialName("Group")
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
  val active: dev.ohs.fhir.model.r4b.Boolean? = null,
  val type: Enumeration<Group.GroupType>,
  val actual: dev.ohs.fhir.model.r4b.Boolean,
  val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val name: String? = null,
  val quantity: UnsignedInt? = null,
  val managingEntity: dev.ohs.fhir.model.r4b.Reference? = null,
  val characteristic: List<Group.Characteristic> = emptyList(),
  val member: List<Group.Member> = emptyList(),
) : DomainResource() {
  /**
   * The two required fields go straight into the Builder constructor: type as the same Enumeration
   * instance and actual as a new builder. The also block then sets the rest. Single fields use
   * ?.toBuilder(), so nulls stay null. Lists are mapped element by element into new MutableLists,
   * so adding to b.member later leaves this Group's list unchanged.
   */
  override fun toBuilder(): Builder = Builder(type, actual.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.active = active?.toBuilder()
    b.code = code?.toBuilder()
    b.name = name?.toBuilder()
    b.quantity = quantity?.toBuilder()
    b.managingEntity = managingEntity?.toBuilder()
    b.characteristic = characteristic.map { it.toBuilder() }.toMutableList()
    b.member = member.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of Group with every property an open var. type and actual have no
   * defaults, which is how the builder guarantees Group's two required fields.
   */
  open class Builder(
    open var type: Enumeration<Group.GroupType>,
    open var actual: dev.ohs.fhir.model.r4b.Boolean.Builder,
  ) : DomainResource.Builder() {
    /**
     * A plain kotlin.String that is copied as is; it has no nested builder, unlike the model
     * String used for name.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Lists start empty rather than null, matching Group's emptyList defaults, so build never has
     * to deal with a missing list.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var active: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var name: String.Builder? = null
    open var quantity: UnsignedInt.Builder? = null
    open var managingEntity: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var characteristic: MutableList<Group.Characteristic.Builder> = mutableListOf()
    open var member: MutableList<Group.Member.Builder> = mutableListOf()

    /**
     * Calls build on each nested builder and hands the results to the constructor by name. Null
     * builders give null fields, lists become read-only lists, and type is passed unchanged. The
     * builder is not reset, so it can be edited and built again.
     */
    override fun build(): Group = Group(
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

  /**
   * A coded trait with its value and an exclude flag. code, value and exclude are required; period
   * is optional.
   */
  @Serializable(with = GroupCharacteristicSerializer::class)
  data class Characteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.CodeableConcept,
    val value: Group.Characteristic.Value,
    val exclude: dev.ohs.fhir.model.r4b.Boolean,
    val period: Period? = null,
  ) : BackboneElement() {
    /**
     * value is a sealed Value that goes to the builder as the same object, while code and exclude
     * get new builders. Changing the value on a builder therefore means assigning a new Value.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder(), value, exclude.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.period = period?.toBuilder()
    }

    /**
     * Takes the three required parts in its constructor so that build can always supply them.
     */
    open class Builder(
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      open var value: Group.Characteristic.Value,
      open var exclude: dev.ohs.fhir.model.r4b.Boolean.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var period: Period.Builder? = null

      /**
       * Rebuilds code and exclude from their builders and passes value through unchanged.
       */
      open fun build(): Group.Characteristic = Group.Characteristic(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.build(),
        value = value,
        exclude = exclude.build(),
        period = period?.build(),
      )
    }

    /**
     * Choice type for a characteristic value: one of five wrapper data classes, each holding a
     * model type. Because the interface is sealed, a when over it can be exhaustive without an
     * else branch.
     */
    @Serializable(with = GroupCharacteristicValueSerializer::class)
    sealed interface Value {
      /**
       * Each asX helper is a safe cast that returns the wrapper when the value is that kind and
       * null otherwise. For example, a Value.Boolean returns null from asQuantity().
       */
      fun asCodeableConcept(): Group.Characteristic.Value.CodeableConcept? = this as? Group.Characteristic.Value.CodeableConcept
      fun asBoolean(): Group.Characteristic.Value.Boolean? = this as? Group.Characteristic.Value.Boolean
      fun asQuantity(): Group.Characteristic.Value.Quantity? = this as? Group.Characteristic.Value.Quantity
      fun asRange(): Group.Characteristic.Value.Range? = this as? Group.Characteristic.Value.Range
      fun asReference(): Group.Characteristic.Value.Reference? = this as? Group.Characteristic.Value.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Group.Characteristic.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Group.Characteristic.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Group.Characteristic.Value
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Group.Characteristic.Value
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Group.Characteristic.Value

      companion object {
        /**
         * Checks the five nullable candidates in a fixed order (CodeableConcept, Boolean,
         * Quantity, Range, Reference) and wraps the first one that is not null. Once one matches,
         * the later ones are ignored: with booleanValue and rangeValue both set, the result is
         * Value.Boolean. Returns null when all five are null.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
          quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
          rangeValue: dev.ohs.fhir.model.r4b.Range?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): Group.Characteristic.Value? = when {
          codeableConceptValue != null -> Group.Characteristic.Value.CodeableConcept(codeableConceptValue)
          booleanValue != null -> Group.Characteristic.Value.Boolean(booleanValue)
          quantityValue != null -> Group.Characteristic.Value.Quantity(quantityValue)
          rangeValue != null -> Group.Characteristic.Value.Range(rangeValue)
          referenceValue != null -> Group.Characteristic.Value.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  /**
   * Fixed set of group types, each with a code, a code system and display text.
   */
  enum class GroupType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Person("person", "http://hl7.org/fhir/group-type", "Person"),
    Animal("animal", "http://hl7.org/fhir/group-type", "Animal"),
    Practitioner("practitioner", "http://hl7.org/fhir/group-type", "Practitioner"),
    Device("device", "http://hl7.org/fhir/group-type", "Device"),
    Medication("medication", "http://hl7.org/fhir/group-type", "Medication"),
    Substance("substance", "http://hl7.org/fhir/group-type", "Substance"),
    ;

    /**
     * Returns the code rather than the enum name, so Person prints as "person".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup: "device" gives Device, but "Device" or an empty string
       * throws IllegalArgumentException. For every entry, fromCode(x.toString()) returns x.
       */
      fun fromCode(code: kotlin.String): GroupType =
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
   * One member entry: a required entity reference plus an optional period and inactive flag.
   */
  @Serializable(with = GroupMemberSerializer::class)
  data class Member(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val entity: dev.ohs.fhir.model.r4b.Reference,
    val period: Period? = null,
    val inactive: dev.ohs.fhir.model.r4b.Boolean? = null,
  ) : BackboneElement() {
    /**
     * Starts the builder from the required entity, then copies the optional fields and the two
     * extension lists.
     */
    open fun toBuilder(): Builder = Builder(entity.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.period = period?.toBuilder()
      b.inactive = inactive?.toBuilder()
    }

    open class Builder(
      open var entity: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var period: Period.Builder? = null
      open var inactive: dev.ohs.fhir.model.r4b.Boolean.Builder? = null

      /**
       * Always builds entity because it is required; period and inactive stay null when their
       * builders are unset.
       */
      open fun build(): Group.Member = Group.Member(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        entity = entity.build(),
        period = period?.build(),
        inactive = inactive?.build(),
      )
    }
  }
}
