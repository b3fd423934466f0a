/*
 * Models a substance polymer resource as an immutable tree of data classes. The resource holds
 * monomer sets with their starting materials, and repeats whose repeat units carry
 * degree-of-polymerisation entries and structural representations. Each data class has a mutable
 * Builder whose fields mirror its properties but hold nested builders instead of built values.
 * build() turns a builder into its value by recursing into every nested builder, and toBuilder()
 * goes back by recursing into every nested value. To edit a value, call toBuilder(), change
 * fields, then call build().
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SubstancePolymerMonomerSetSerializer
import dev.ohs.fhir.model.r5.serializers.SubstancePolymerMonomerSetStartingMaterialSerializer
import dev.ohs.fhir.model.r5.serializers.SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSerializer
import dev.ohs.fhir.model.r5.serializers.SubstancePolymerRepeatRepeatUnitSerializer
import dev.ohs.fhir.model.r5.serializers.SubstancePolymerRepeatRepeatUnitStructuralRepresentationSerializer
import dev.ohs.fhir.model.r5.serializers.SubstancePolymerRepeatSerializer
import dev.ohs.fhir.model.r5.serializers.SubstancePolymerSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through SubstancePolymerSerializer rather than a plugin-generated
 * serializer.
 */
@Serializable(with = SubstancePolymerSerializer::class)
@SerialName("SubstancePolymer")
data class SubstancePolymer (
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r5.Uri? = null,
  override val language: dev.ohs.fhir.model.r5.Code? = null,
  override val text: dev.ohs.fhir.model.r5.Narrative? = null,
  override val contained: kotlin.collections.List<dev.ohs.fhir.model.r5.Resource> = emptyList(),
  override val extension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
  override val modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
  val identifier: dev.ohs.fhir.model.r5.Identifier? = null,
  val `class`: dev.ohs.fhir.model.r5.CodeableConcept? = null,
  val geometry: dev.ohs.fhir.model.r5.CodeableConcept? = null,
  val copolymerConnectivity: kotlin.collections.List<dev.ohs.fhir.model.r5.CodeableConcept> = emptyList(),
  val modification: String? = null,
  val monomerSet: kotlin.collections.List<MonomerSet> = emptyList(),
  val repeat: kotlin.collections.List<Repeat> = emptyList()
) : DomainResource() {
  /**
   * The empty companion gives a SubstancePolymer.Companion receiver, so extension functions can be
   * declared on it.
   */
  companion object

  /**
   * Every property starts null or as an empty list, so build() on a fresh Builder gives a resource
   * with all optional fields absent. Because it extends DomainResource.Builder, it can be passed
   * wherever that builder type is expected.
   */
  class Builder : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String rather than a builder, so build() and toBuilder() copy it as is.
     */
    var id: kotlin.String? = null
    var meta: dev.ohs.fhir.model.r5.Meta.Builder? = null
    var implicitRules: dev.ohs.fhir.model.r5.Uri.Builder? = null
    var language: dev.ohs.fhir.model.r5.Code.Builder? = null
    var text: dev.ohs.fhir.model.r5.Narrative.Builder? = null
    /**
     * Each entry is built through Resource.Builder.build(), giving one resource per builder in
     * list order.
     */
    var contained: MutableList<dev.ohs.fhir.model.r5.Resource.Builder> = mutableListOf()
    var extension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
    var identifier: dev.ohs.fhir.model.r5.Identifier.Builder? = null
    /**
     * The backticks are needed because class is a Kotlin keyword.
     */
    var `class`: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
    var geometry: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
    var copolymerConnectivity: MutableList<dev.ohs.fhir.model.r5.CodeableConcept.Builder> = mutableListOf()
    /**
     * This builder's output fills the resource's modification property, so the unqualified String
     * there is the same-package String type, not kotlin.String.
     */
    var modification: dev.ohs.fhir.model.r5.String.Builder? = null
    var monomerSet: MutableList<MonomerSet.Builder> = mutableListOf()
    var repeat: MutableList<Repeat.Builder> = mutableListOf()

    /**
     * Builds bottom-up. A nullable nested builder is built only if set, and null stays null. Each
     * list is mapped in order, so a list of three extension builders becomes three Extension
     * values in the same order. Each call constructs a new SubstancePolymer from the builder's
     * current state.
     */
    override fun build(): SubstancePolymer = SubstancePolymer(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier?.build(),
      `class` = `class`?.build(),
      geometry = geometry?.build(),
      copolymerConnectivity = copolymerConnectivity.map { it.build() },
      modification = modification?.build(),
      monomerSet = monomerSet.map { it.build() },
      repeat = repeat.map { it.build() }
    )
  }

  /**
   * Reverses Builder.build(). It copies id, turns each non-null nested value into a builder, and
   * turns each list into a fresh MutableList of builders. Because map and toMutableList create new
   * lists, adding or removing entries in the returned builder's lists leaves this resource's lists
   * unchanged.
   */
  override fun toBuilder(): Builder {
    val `_builder` = Builder()
    `_builder`.id = id
    // Null properties are skipped, so the builder field keeps its null default and a round trip
    // through build() keeps them null.
    if (meta != null) `_builder`.meta = meta.toBuilder()
    if (implicitRules != null) `_builder`.implicitRules = implicitRules.toBuilder()
    if (language != null) `_builder`.language = language.toBuilder()
    if (text != null) `_builder`.text = text.toBuilder()
    // An empty contained list yields an empty mutable list, which build() maps back to an empty
    // list.
    `_builder`.contained = contained.map { it.toBuilder() }.toMutableList()
    `_builder`.extension = extension.map { it.toBuilder() }.toMutableList()
    `_builder`.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    if (identifier != null) `_builder`.identifier = identifier.toBuilder()
    if (`class` != null) `_builder`.`class` = `class`.toBuilder()
    if (geometry != null) `_builder`.geometry = geometry.toBuilder()
    `_builder`.copolymerConnectivity = copolymerConnectivity.map { it.toBuilder() }.toMutableList()
    // modification.toBuilder() returns the String.Builder type that the builder field expects.
    if (modification != null) `_builder`.modification = modification.toBuilder()
    `_builder`.monomerSet = monomerSet.map { it.toBuilder() }.toMutableList()
    `_builder`.repeat = repeat.map { it.toBuilder() }.toMutableList()
    return `_builder`
  }

  /**
   * A monomer set element made of an optional ratioType and any number of StartingMaterial
   * entries. It is serialized through SubstancePolymerMonomerSetSerializer.
   */
  @Serializable(with = SubstancePolymerMonomerSetSerializer::class)
  data class MonomerSet (
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
    override val modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
    val ratioType: dev.ohs.fhir.model.r5.CodeableConcept? = null,
    val startingMaterial: kotlin.collections.List<StartingMaterial> = emptyList()
  ) : BackboneElement() {
    companion object

    /**
     * Unlike SubstancePolymer.Builder, this builder extends no base class, so its build() is a
     * plain function rather than an override.
     */
    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
      var ratioType: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
      var startingMaterial: MutableList<StartingMaterial.Builder> = mutableListOf()

      /**
       * Builds ratioType only when it is set, and maps startingMaterial in order, so two
       * StartingMaterial builders become two StartingMaterial values.
       */
      fun build(): MonomerSet = MonomerSet(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        ratioType = ratioType?.build(),
        startingMaterial = startingMaterial.map { it.build() }
      )
    }

    /**
     * Recurses into ratioType when it is present and into every starting material, giving each
     * entry its own builder in a new list.
     */
    fun toBuilder(): Builder {
      val `_builder` = Builder()
      `_builder`.id = id
      `_builder`.extension = extension.map { it.toBuilder() }.toMutableList()
      `_builder`.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      if (ratioType != null) `_builder`.ratioType = ratioType.toBuilder()
      `_builder`.startingMaterial = startingMaterial.map { it.toBuilder() }.toMutableList()
      return `_builder`
    }

    /**
     * One starting material of a monomer set, with code, category, an isDefining flag and an
     * amount, all of them optional.
     */
    @Serializable(with = SubstancePolymerMonomerSetStartingMaterialSerializer::class)
    data class StartingMaterial (
      override val id: kotlin.String? = null,
      override val extension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
      override val modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
      val code: dev.ohs.fhir.model.r5.CodeableConcept? = null,
      val category: dev.ohs.fhir.model.r5.CodeableConcept? = null,
      val isDefining: Boolean? = null,
      val amount: dev.ohs.fhir.model.r5.Quantity? = null
    ) : BackboneElement() {
      companion object

      class Builder {
        var id: kotlin.String? = null
        var extension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
        var code: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
        var category: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
        /**
         * isDefining is typed Boolean.Builder, and its build() fills the data class property. The
         * Boolean there is therefore the same-package Boolean type, not kotlin.Boolean.
         */
        var isDefining: Boolean.Builder? = null
        var amount: dev.ohs.fhir.model.r5.Quantity.Builder? = null

        /**
         * Each optional field is built only when its builder is set. A builder with only amount
         * set yields a StartingMaterial whose code, category and isDefining are null.
         */
        fun build(): StartingMaterial = StartingMaterial(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          category = category?.build(),
          isDefining = isDefining?.build(),
          amount = amount?.build()
        )
      }

      /**
       * Returns a builder with a new builder for each non-null field and each extension, placed in
       * freshly created lists.
       */
      fun toBuilder(): Builder {
        val `_builder` = Builder()
        `_builder`.id = id
        `_builder`.extension = extension.map { it.toBuilder() }.toMutableList()
        `_builder`.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        if (code != null) `_builder`.code = code.toBuilder()
        if (category != null) `_builder`.category = category.toBuilder()
        // An absent isDefining leaves the builder field null, so build() restores it as null.
        if (isDefining != null) `_builder`.isDefining = isDefining.toBuilder()
        if (amount != null) `_builder`.amount = amount.toBuilder()
        return `_builder`
      }
    }
  }

  /**
   * A repeat element made of an optional average molecular formula, an optional amount type and a
   * list of RepeatUnit entries.
   */
  @Serializable(with = SubstancePolymerRepeatSerializer::class)
  data class Repeat (
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
    override val modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
    val averageMolecularFormula: String? = null,
    val repeatUnitAmountType: dev.ohs.fhir.model.r5.CodeableConcept? = null,
    val repeatUnit: kotlin.collections.List<RepeatUnit> = emptyList()
  ) : BackboneElement() {
    companion object

    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
      /**
       * This builder fills Repeat.averageMolecularFormula, so the String in Repeat is the
       * same-package String type.
       */
      var averageMolecularFormula: dev.ohs.fhir.model.r5.String.Builder? = null
      var repeatUnitAmountType: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
      var repeatUnit: MutableList<RepeatUnit.Builder> = mutableListOf()

      /**
       * Maps repeatUnit in order, so the nth RepeatUnit builder becomes the nth RepeatUnit. Each
       * RepeatUnit build in turn builds its own degree and representation lists.
       */
      fun build(): Repeat = Repeat(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        averageMolecularFormula = averageMolecularFormula?.build(),
        repeatUnitAmountType = repeatUnitAmountType?.build(),
        repeatUnit = repeatUnit.map { it.build() }
      )
    }

    /**
     * Rebuilds the builder tree for this repeat, down through every RepeatUnit and its nested
     * lists.
     */
    fun toBuilder(): Builder {
      val `_builder` = Builder()
      `_builder`.id = id
      `_builder`.extension = extension.map { it.toBuilder() }.toMutableList()
      `_builder`.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      if (averageMolecularFormula != null) `_builder`.averageMolecularFormula = averageMolecularFormula.toBuilder()
      if (repeatUnitAmountType != null) `_builder`.repeatUnitAmountType = repeatUnitAmountType.toBuilder()
      `_builder`.repeatUnit = repeatUnit.map { it.toBuilder() }.toMutableList()
      return `_builder`
    }

    /**
     * A repeat unit, holding its unit text, orientation and integer amount, plus lists of
     * degree-of-polymerisation and structural-representation entries.
     */
    @Serializable(with = SubstancePolymerRepeatRepeatUnitSerializer::class)
    data class RepeatUnit (
      override val id: kotlin.String? = null,
      override val extension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
      override val modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
      val unit: String? = null,
      val orientation: dev.ohs.fhir.model.r5.CodeableConcept? = null,
      val amount: dev.ohs.fhir.model.r5.Integer? = null,
      val degreeOfPolymerisation: kotlin.collections.List<DegreeOfPolymerisation> = emptyList(),
      val structuralRepresentation: kotlin.collections.List<StructuralRepresentation> = emptyList()
    ) : BackboneElement() {
      companion object

      /**
       * amount is held as an Integer.Builder, and its build() produces the Integer that the
       * RepeatUnit property takes.
       */
      class Builder {
        var id: kotlin.String? = null
        var extension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
        var unit: dev.ohs.fhir.model.r5.String.Builder? = null
        var orientation: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
        var amount: dev.ohs.fhir.model.r5.Integer.Builder? = null
        var degreeOfPolymerisation: MutableList<DegreeOfPolymerisation.Builder> = mutableListOf()
        var structuralRepresentation: MutableList<StructuralRepresentation.Builder> = mutableListOf()

        /**
         * Builds the three optional fields when they are set and maps both nested lists in order.
         * Empty builder lists give empty lists.
         */
        fun build(): RepeatUnit = RepeatUnit(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          unit = unit?.build(),
          orientation = orientation?.build(),
          amount = amount?.build(),
          degreeOfPolymerisation = degreeOfPolymerisation.map { it.build() },
          structuralRepresentation = structuralRepresentation.map { it.build() }
        )
      }

      /**
       * Each nested list becomes a new mutable list of builders, one per entry, so appending to
       * one list affects neither the other list nor this unit.
       */
      fun toBuilder(): Builder {
        val `_builder` = Builder()
        `_builder`.id = id
        `_builder`.extension = extension.map { it.toBuilder() }.toMutableList()
        `_builder`.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        if (unit != null) `_builder`.unit = unit.toBuilder()
        if (orientation != null) `_builder`.orientation = orientation.toBuilder()
        if (amount != null) `_builder`.amount = amount.toBuilder()
        // For two DegreeOfPolymerisation entries this produces two builders, which build() turns
        // back into two entries in the same order.
        `_builder`.degreeOfPolymerisation = degreeOfPolymerisation.map { it.toBuilder() }.toMutableList()
        `_builder`.structuralRepresentation = structuralRepresentation.map { it.toBuilder() }.toMutableList()
        return `_builder`
      }

      /**
       * One degree-of-polymerisation entry, made of a type code and average, low and high
       * integers, all of them optional.
       */
      @Serializable(with = SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSerializer::class)
      data class DegreeOfPolymerisation (
        override val id: kotlin.String? = null,
        override val extension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
        override val modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
        val type: dev.ohs.fhir.model.r5.CodeableConcept? = null,
        val average: dev.ohs.fhir.model.r5.Integer? = null,
        val low: dev.ohs.fhir.model.r5.Integer? = null,
        val high: dev.ohs.fhir.model.r5.Integer? = null
      ) : BackboneElement() {
        companion object

        class Builder {
          var id: kotlin.String? = null
          var extension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
          var modifierExtension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
          var type: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
          var average: dev.ohs.fhir.model.r5.Integer.Builder? = null
          var low: dev.ohs.fhir.model.r5.Integer.Builder? = null
          var high: dev.ohs.fhir.model.r5.Integer.Builder? = null

          /**
           * Builds each integer only when its builder is set. Setting only low and high gives an
           * entry whose type and average are null.
           */
          fun build(): DegreeOfPolymerisation = DegreeOfPolymerisation(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type?.build(),
            average = average?.build(),
            low = low?.build(),
            high = high?.build()
          )
        }

        /**
         * Each non-null field gets its own builder, and null fields leave the matching builder
         * field null.
         */
        fun toBuilder(): Builder {
          val `_builder` = Builder()
          `_builder`.id = id
          `_builder`.extension = extension.map { it.toBuilder() }.toMutableList()
          `_builder`.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          if (type != null) `_builder`.type = type.toBuilder()
          if (average != null) `_builder`.average = average.toBuilder()
          // low and high are handled independently, so either one can survive a round trip without
          // the other.
          if (low != null) `_builder`.low = low.toBuilder()
          if (high != null) `_builder`.high = high.toBuilder()
          return `_builder`
        }
      }

      /**
       * One structural representation of a repeat unit, made of a type, representation text, a
       * format and an attachment, all of them optional.
       */
      @Serializable(with = SubstancePolymerRepeatRepeatUnitStructuralRepresentationSerializer::class)
      data class StructuralRepresentation (
        override val id: kotlin.String? = null,
        override val extension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
        override val modifierExtension: kotlin.collections.List<dev.ohs.fhir.model.r5.Extension> = emptyList(),
        val type: dev.ohs.fhir.model.r5.CodeableConcept? = null,
        val representation: String? = null,
        val format: dev.ohs.fhir.model.r5.CodeableConcept? = null,
        val attachment: dev.ohs.fhir.model.r5.Attachment? = null
      ) : BackboneElement() {
        companion object

        /**
         * representation is a String.Builder and attachment is an Attachment.Builder; build()
         * turns each into the value the data class stores.
         */
        class Builder {
          var id: kotlin.String? = null
          var extension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
          var modifierExtension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()
          var type: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
          var representation: dev.ohs.fhir.model.r5.String.Builder? = null
          var format: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null
          var attachment: dev.ohs.fhir.model.r5.Attachment.Builder? = null

          /**
           * Builds each field that is set and leaves unset ones null. A builder with only
           * attachment set yields an entry whose type, representation and format are null.
           */
          fun build(): StructuralRepresentation = StructuralRepresentation(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type?.build(),
            representation = representation?.build(),
            format = format?.build(),
            attachment = attachment?.build()
          )
        }

        /**
         * This is the deepest level of the toBuilder recursion that starts at
         * SubstancePolymer.toBuilder(). The element has no nested element lists, only extensions
         * and four optional fields.
         */
        fun toBuilder(): Builder {
          val `_builder` = Builder()
          `_builder`.id = id
          `_builder`.extension = extension.map { it.toBuilder() }.toMutableList()
          `_builder`.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          if (type != null) `_builder`.type = type.toBuilder()
          if (representation != null) `_builder`.representation = representation.toBuilder()
          if (format != null) `_builder`.format = format.toBuilder()
          if (attachment != null) `_builder`.attachment = attachment.toBuilder()
          return `_builder`
        }
      }
    }
  }
}
