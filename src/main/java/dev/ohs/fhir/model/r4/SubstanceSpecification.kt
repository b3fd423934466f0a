/*
 * Models a substance specification resource as a tree of read-only data classes, each paired with
 * a mutable Builder for editing. Every class has a toBuilder that turns each nested value into its
 * own builder, and each Builder's build walks back down, calling build on every child to assemble
 * a new tree. Elements that hold one of several value kinds use a sealed interface, and its
 * companion from keeps the first non-null candidate. These sealed values move through builders as
 * the same instances, not through builders of their own. Encoding and decoding use the serializer
 * classes named in each @Serializable annotation instead of generated ones.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationCodeSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationMoietyAmountSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationMoietySerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationNameOfficialSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationNameSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationPropertyAmountSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationPropertyDefiningSubstanceSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationPropertySerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationRelationshipAmountSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationRelationshipSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationRelationshipSubstanceSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationStructureIsotopeMolecularWeightSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationStructureIsotopeSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationStructureRepresentationSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationStructureSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The detailed description of a substance, typically at a level beyond what is used for prescribing.
 */
@Serializable(with = SubstanceSpecificationSerializer::class)
@SerialName("SubstanceSpecification")
public data class SubstanceSpecification(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: dev.ohs.fhir.model.r4.Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: Identifier? = null,
  public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val status: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val domain: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val description: dev.ohs.fhir.model.r4.String? = null,
  public val source: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val comment: dev.ohs.fhir.model.r4.String? = null,
  public val moiety: List<SubstanceSpecification.Moiety> = emptyList(),
  public val property: List<SubstanceSpecification.Property> = emptyList(),
  public val referenceInformation: dev.ohs.fhir.model.r4.Reference? = null,
  public val structure: SubstanceSpecification.Structure? = null,
  public val code: List<SubstanceSpecification.Code> = emptyList(),
  public val name: List<SubstanceSpecification.Name> = emptyList(),
  public val molecularWeight: List<SubstanceSpecification.Structure.Isotope.MolecularWeight> = emptyList(),
  public val relationship: List<SubstanceSpecification.Relationship> = emptyList(),
  public val nucleicAcid: dev.ohs.fhir.model.r4.Reference? = null,
  public val polymer: dev.ohs.fhir.model.r4.Reference? = null,
  public val protein: dev.ohs.fhir.model.r4.Reference? = null,
  public val sourceMaterial: dev.ohs.fhir.model.r4.Reference? = null,
) : DomainResource() {
  // A moiety of the substance, with role, identifier, name, stereochemistry, optical activity,
  // formula and an amount that is either a quantity or text. It extends BackboneElement, so id,
  // extension and modifierExtension override that base. Every field defaults to null or an empty
  // list, so Moiety() with no arguments is valid.
  @Serializable(with = SubstanceSpecificationMoietySerializer::class)
  public data class Moiety(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val role: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val identifier: Identifier? = null,
    public val name: dev.ohs.fhir.model.r4.String? = null,
    public val stereochemistry: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val opticalActivity: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val molecularFormula: dev.ohs.fhir.model.r4.String? = null,
    public val amount: SubstanceSpecification.Moiety.Amount? = null,
  ) : BackboneElement() {
    /**
     * A non-null Amount is one of the nested variants. Callers can tell them apart with asQuantity
     * and asString, or with a when over the subtypes. The named serializer, not a generated one,
     * handles encoding.
     */
    @Serializable(with = SubstanceSpecificationMoietyAmountSerializer::class)
    public sealed interface Amount {
      /**
       * Inside Amount the nested name Quantity shadows the model's Quantity type, so the wrapped
       * type has to be written with its full package.
       */
      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Amount

      /**
       * The nested String shadows both kotlin.String and the model String inside this interface,
       * which is why the wrapped type is spelled out with its package.
       */
      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Amount

      /**
       * Uses an as? cast, so it returns this for the Quantity variant and null for any other
       * variant instead of throwing.
       */
      public fun asQuantity(): Quantity? = this as? Quantity

      /**
       * Returns null when the value is the Quantity variant.
       */
      public fun asString(): String? = this as? String

      public companion object {
        /**
         * Folds two nullable candidates into at most one Amount. It is internal, so code outside
         * the module builds the variants directly instead.
         */
        internal fun from(
          quantityValue: dev.ohs.fhir.model.r4.Quantity?,
          stringValue: dev.ohs.fhir.model.r4.String?,
        ): Amount? =
          when {
            // Quantity is checked first, so it wins when both inputs are set: from(q, s) with both
            // non-null returns Quantity(q) and s is dropped. When both are null the result is
            // null.
            quantityValue != null -> Quantity(quantityValue)
            // Reached only when quantityValue is null, so from(null, s) returns String(s).
            stringValue != null -> String(stringValue)
            else -> null
          }
      }
    }

    /**
     * Converts each field into its builder. Each list is mapped element by element into a new
     * MutableList, so adding or removing entries on the builder leaves this Moiety's lists
     * untouched.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Moiety.id
        // Each Extension becomes its own Extension.Builder, and list order is preserved.
        extension = this@Moiety.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Moiety.modifierExtension.map { it.toBuilder() }.toMutableList()
        // The ?. keeps an absent role absent; only a present CodeableConcept is turned into a
        // builder.
        role = this@Moiety.role?.toBuilder()
        identifier = this@Moiety.identifier?.toBuilder()
        name = this@Moiety.name?.toBuilder()
        stereochemistry = this@Moiety.stereochemistry?.toBuilder()
        opticalActivity = this@Moiety.opticalActivity?.toBuilder()
        molecularFormula = this@Moiety.molecularFormula?.toBuilder()
        // Amount has no builder, so this same instance is placed on the builder and later handed
        // as-is to the Moiety that build() creates.
        amount = this@Moiety.amount
      }

    /**
     * Mutable counterpart of Moiety with a no-argument constructor. Every field starts null or
     * empty, so build() on a fresh builder gives a Moiety with all defaults.
     */
    public class Builder {
      public var id: kotlin.String? = null

      /**
       * Holds Extension builders, not Extensions; build() converts them one by one in list order.
       */
      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var role: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var identifier: Identifier.Builder? = null

      public var name: dev.ohs.fhir.model.r4.String.Builder? = null

      public var stereochemistry: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var opticalActivity: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var molecularFormula: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Holds the sealed Amount value itself, not a builder, so a new variant must be built before
       * it is assigned here.
       */
      public var amount: SubstanceSpecification.Moiety.Amount? = null

      /**
       * Calls build on each non-null child builder and on every list element, making new lists.
       * Because each call reads the builder's current contents, edits made after a build do not
       * reach the lists of a Moiety that was already built.
       */
      public fun build(): SubstanceSpecification.Moiety =
        SubstanceSpecification.Moiety(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          role = role?.build(),
          identifier = identifier?.build(),
          name = name?.build(),
          stereochemistry = stereochemistry?.build(),
          opticalActivity = opticalActivity?.build(),
          molecularFormula = molecularFormula?.build(),
          amount = amount,
        )
    }
  }

  // A property of the substance: category, code and free-text parameters, plus an optional
  // defining substance and amount. Those last two are choice values held in the sealed interfaces
  // below.
  @Serializable(with = SubstanceSpecificationPropertySerializer::class)
  public data class Property(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val category: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val parameters: dev.ohs.fhir.model.r4.String? = null,
    public val definingSubstance: SubstanceSpecification.Property.DefiningSubstance? = null,
    public val amount: SubstanceSpecification.Property.Amount? = null,
  ) : BackboneElement() {
    /**
     * A non-null DefiningSubstance is either a Reference or a CodeableConcept variant, and the
     * named serializer handles encoding.
     */
    @Serializable(with = SubstanceSpecificationPropertyDefiningSubstanceSerializer::class)
    public sealed interface DefiningSubstance {
      /**
       * The nested names Reference and CodeableConcept shadow the model types inside this
       * interface, so the wrapped types carry their full package.
       */
      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : DefiningSubstance

      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : DefiningSubstance

      /**
       * Returns null when the value is the CodeableConcept variant.
       */
      public fun asReference(): Reference? = this as? Reference

      /**
       * Returns null when the value is the Reference variant.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public companion object {
        /**
         * Internal factory that keeps at most one of two nullable candidates.
         */
        internal fun from(
          definingSubstanceReference: dev.ohs.fhir.model.r4.Reference?,
          definingSubstanceCodeableConcept: dev.ohs.fhir.model.r4.CodeableConcept?,
        ): DefiningSubstance? =
          when {
            // Reference is checked before CodeableConcept. With both set, the result wraps the
            // Reference and the concept is dropped; with both null, the result is null.
            definingSubstanceReference != null -> Reference(definingSubstanceReference)
            definingSubstanceCodeableConcept != null -> CodeableConcept(definingSubstanceCodeableConcept)
            else -> null
          }
      }
    }

    /**
     * Has the same shape as Moiety.Amount but is a separate type with its own serializer, so a
     * Moiety.Amount cannot be assigned to a Property's amount.
     */
    @Serializable(with = SubstanceSpecificationPropertyAmountSerializer::class)
    public sealed interface Amount {
      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Amount

      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Amount

      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asString(): String? = this as? String

      public companion object {
        internal fun from(
          amountQuantity: dev.ohs.fhir.model.r4.Quantity?,
          amountString: dev.ohs.fhir.model.r4.String?,
        ): Amount? =
          when {
            // Quantity takes precedence over String, as in Moiety.Amount.from. For example,
            // from(null, s) returns String(s) and from(q, s) returns Quantity(q).
            amountQuantity != null -> Quantity(amountQuantity)
            amountString != null -> String(amountString)
            else -> null
          }
      }
    }

    /**
     * Works like Moiety.toBuilder: nullable fields go through ?.toBuilder() and lists become new
     * mutable builder lists.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Property.id
        extension = this@Property.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Property.modifierExtension.map { it.toBuilder() }.toMutableList()
        category = this@Property.category?.toBuilder()
        code = this@Property.code?.toBuilder()
        parameters = this@Property.parameters?.toBuilder()
        // definingSubstance and amount have no builders, so they are carried across as the same
        // instances.
        definingSubstance = this@Property.definingSubstance
        amount = this@Property.amount
      }

    /**
     * Mutable counterpart of Property. Its fields start null or empty, and build() turns them back
     * into a Property.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var parameters: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Takes a ready-made DefiningSubstance variant; there is no builder for it.
       */
      public var definingSubstance: SubstanceSpecification.Property.DefiningSubstance? = null

      public var amount: SubstanceSpecification.Property.Amount? = null

      /**
       * Builds category, code and parameters only when their builders are set, and passes the two
       * sealed values through unchanged.
       */
      public fun build(): SubstanceSpecification.Property =
        SubstanceSpecification.Property(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          category = category?.build(),
          code = code?.build(),
          parameters = parameters?.build(),
          definingSubstance = definingSubstance,
          amount = amount,
        )
    }
  }

  // Structural data for the substance: stereochemistry, optical activity, two formula strings,
  // isotopes, one molecular weight, sources and representations. Its molecularWeight uses the
  // MolecularWeight type nested in Isotope, so this level and each isotope share one type.
  @Serializable(with = SubstanceSpecificationStructureSerializer::class)
  public data class Structure(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val stereochemistry: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val opticalActivity: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val molecularFormula: dev.ohs.fhir.model.r4.String? = null,
    public val molecularFormulaByMoiety: dev.ohs.fhir.model.r4.String? = null,
    public val isotope: List<SubstanceSpecification.Structure.Isotope> = emptyList(),
    public val molecularWeight: SubstanceSpecification.Structure.Isotope.MolecularWeight? = null,
    public val source: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val representation: List<SubstanceSpecification.Structure.Representation> = emptyList(),
  ) : BackboneElement() {
    /**
     * An isotope with identifier, name, substitution, half-life and its own optional molecular
     * weight.
     */
    @Serializable(with = SubstanceSpecificationStructureIsotopeSerializer::class)
    public data class Isotope(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val identifier: Identifier? = null,
      public val name: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val substitution: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val halfLife: dev.ohs.fhir.model.r4.Quantity? = null,
      public val molecularWeight: SubstanceSpecification.Structure.Isotope.MolecularWeight? = null,
    ) : BackboneElement() {
      /**
       * A molecular weight given by method, type and a Quantity amount. Isotope, Structure and the
       * top-level molecularWeight list all use this one type.
       */
      @Serializable(with = SubstanceSpecificationStructureIsotopeMolecularWeightSerializer::class)
      public data class MolecularWeight(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val method: dev.ohs.fhir.model.r4.CodeableConcept? = null,
        public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
        public val amount: dev.ohs.fhir.model.r4.Quantity? = null,
      ) : BackboneElement() {
        /**
         * Turns method, type and amount into builders when they are present and copies the
         * extension lists into new builder lists.
         */
        public fun toBuilder(): Builder =
          Builder().apply {
            id = this@MolecularWeight.id
            extension = this@MolecularWeight.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@MolecularWeight.modifierExtension.map { it.toBuilder() }.toMutableList()
            method = this@MolecularWeight.method?.toBuilder()
            type = this@MolecularWeight.type?.toBuilder()
            amount = this@MolecularWeight.amount?.toBuilder()
          }

        /**
         * Mutable counterpart of MolecularWeight. A fresh instance builds to a MolecularWeight
         * with all defaults.
         */
        public class Builder {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var method: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

          public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

          /**
           * Holds a Quantity builder, unlike the Amount choices elsewhere, which hold their sealed
           * value directly.
           */
          public var amount: dev.ohs.fhir.model.r4.Quantity.Builder? = null

          /**
           * Builds each present child, leaves absent ones null and maps the two extension lists.
           */
          public fun build(): SubstanceSpecification.Structure.Isotope.MolecularWeight =
            SubstanceSpecification.Structure.Isotope.MolecularWeight(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              method = method?.build(),
              type = type?.build(),
              amount = amount?.build(),
            )
        }
      }

      /**
       * Unlike the sealed choice values elsewhere, molecularWeight goes through its own builder.
       * Edits on the nested builder therefore show up only when this builder is built.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Isotope.id
          extension = this@Isotope.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Isotope.modifierExtension.map { it.toBuilder() }.toMutableList()
          identifier = this@Isotope.identifier?.toBuilder()
          name = this@Isotope.name?.toBuilder()
          substitution = this@Isotope.substitution?.toBuilder()
          halfLife = this@Isotope.halfLife?.toBuilder()
          // A null molecularWeight stays null; a present one becomes a new
          // MolecularWeight.Builder.
          molecularWeight = this@Isotope.molecularWeight?.toBuilder()
        }

      /**
       * Mutable counterpart of Isotope. It holds a nested MolecularWeight.Builder, so one build()
       * call builds both levels.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var identifier: Identifier.Builder? = null

        public var name: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var substitution: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var halfLife: dev.ohs.fhir.model.r4.Quantity.Builder? = null

        public var molecularWeight: SubstanceSpecification.Structure.Isotope.MolecularWeight.Builder? = null

        /**
         * Builds molecularWeight through its builder last, after the other optional children.
         */
        public fun build(): SubstanceSpecification.Structure.Isotope =
          SubstanceSpecification.Structure.Isotope(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            identifier = identifier?.build(),
            name = name?.build(),
            substitution = substitution?.build(),
            halfLife = halfLife?.build(),
            molecularWeight = molecularWeight?.build(),
          )
      }
    }

    /**
     * One representation of the structure, given as a type, a text form and an attachment.
     */
    @Serializable(with = SubstanceSpecificationStructureRepresentationSerializer::class)
    public data class Representation(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val representation: dev.ohs.fhir.model.r4.String? = null,
      public val attachment: Attachment? = null,
    ) : BackboneElement() {
      /**
       * Turns type, representation and attachment into builders when they are present.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Representation.id
          extension = this@Representation.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Representation.modifierExtension.map { it.toBuilder() }.toMutableList()
          type = this@Representation.type?.toBuilder()
          representation = this@Representation.representation?.toBuilder()
          attachment = this@Representation.attachment?.toBuilder()
        }

      /**
       * Mutable counterpart of Representation with all fields defaulting to null or empty.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var representation: dev.ohs.fhir.model.r4.String.Builder? = null

        public var attachment: Attachment.Builder? = null

        /**
         * Builds each present child and maps the extension lists into new lists.
         */
        public fun build(): SubstanceSpecification.Structure.Representation =
          SubstanceSpecification.Structure.Representation(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type?.build(),
            representation = representation?.build(),
            attachment = attachment?.build(),
          )
      }
    }

    /**
     * The isotope, source and representation lists each become new mutable lists of builders in
     * the same order. Reordering the builder lists therefore changes the order in the rebuilt
     * Structure.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Structure.id
        extension = this@Structure.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Structure.modifierExtension.map { it.toBuilder() }.toMutableList()
        stereochemistry = this@Structure.stereochemistry?.toBuilder()
        opticalActivity = this@Structure.opticalActivity?.toBuilder()
        molecularFormula = this@Structure.molecularFormula?.toBuilder()
        molecularFormulaByMoiety = this@Structure.molecularFormulaByMoiety?.toBuilder()
        // Each Isotope becomes a builder whose molecularWeight is converted too, so the whole
        // isotope subtree can be edited.
        isotope = this@Structure.isotope.map { it.toBuilder() }.toMutableList()
        molecularWeight = this@Structure.molecularWeight?.toBuilder()
        source = this@Structure.source.map { it.toBuilder() }.toMutableList()
        representation = this@Structure.representation.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of Structure. Its list fields hold builders, not built elements.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var stereochemistry: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var opticalActivity: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var molecularFormula: dev.ohs.fhir.model.r4.String.Builder? = null

      public var molecularFormulaByMoiety: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Expects Isotope.Builder entries; build() converts them in list order.
       */
      public var isotope: MutableList<SubstanceSpecification.Structure.Isotope.Builder> = mutableListOf()

      public var molecularWeight: SubstanceSpecification.Structure.Isotope.MolecularWeight.Builder? = null

      public var source: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var representation: MutableList<SubstanceSpecification.Structure.Representation.Builder> = mutableListOf()

      /**
       * Builds every list element and each present child. An empty isotope, source or
       * representation list gives an empty list, not null.
       */
      public fun build(): SubstanceSpecification.Structure =
        SubstanceSpecification.Structure(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          stereochemistry = stereochemistry?.build(),
          opticalActivity = opticalActivity?.build(),
          molecularFormula = molecularFormula?.build(),
          molecularFormulaByMoiety = molecularFormulaByMoiety?.build(),
          isotope = isotope.map { it.build() },
          molecularWeight = molecularWeight?.build(),
          source = source.map { it.build() },
          representation = representation.map { it.build() },
        )
    }
  }

  // A code for the substance with its status, status date, comment and sources.
  @Serializable(with = SubstanceSpecificationCodeSerializer::class)
  public data class Code(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val status: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val statusDate: DateTime? = null,
    public val comment: dev.ohs.fhir.model.r4.String? = null,
    public val source: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Converts statusDate through DateTime's builder and source through Reference builders,
     * preserving order.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Code.id
        extension = this@Code.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Code.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@Code.code?.toBuilder()
        status = this@Code.status?.toBuilder()
        // A null statusDate stays null instead of producing an empty DateTime builder.
        statusDate = this@Code.statusDate?.toBuilder()
        comment = this@Code.comment?.toBuilder()
        source = this@Code.source.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of Code with all fields starting null or empty.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var status: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var statusDate: DateTime.Builder? = null

      public var comment: dev.ohs.fhir.model.r4.String.Builder? = null

      public var source: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      /**
       * Builds each present child and maps source and both extension lists into new lists.
       */
      public fun build(): SubstanceSpecification.Code =
        SubstanceSpecification.Code(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          status = status?.build(),
          statusDate = statusDate?.build(),
          comment = comment?.build(),
          source = source.map { it.build() },
        )
    }
  }

  // A name of the substance. Here name is the only field with no default, so a Name cannot be
  // constructed without it. Because synonym and translation hold further Name values, the type is
  // recursive.
  @Serializable(with = SubstanceSpecificationNameSerializer::class)
  public data class Name(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: dev.ohs.fhir.model.r4.String,
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val status: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val preferred: Boolean? = null,
    public val language: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val domain: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val jurisdiction: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val synonym: List<SubstanceSpecification.Name> = emptyList(),
    public val translation: List<SubstanceSpecification.Name> = emptyList(),
    public val official: List<SubstanceSpecification.Name.Official> = emptyList(),
    public val source: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * The official status of a name: authority, status and date.
     */
    @Serializable(with = SubstanceSpecificationNameOfficialSerializer::class)
    public data class Official(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val authority: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val status: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val date: DateTime? = null,
    ) : BackboneElement() {
      /**
       * Turns authority, status and date into builders when they are present.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Official.id
          extension = this@Official.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Official.modifierExtension.map { it.toBuilder() }.toMutableList()
          authority = this@Official.authority?.toBuilder()
          status = this@Official.status?.toBuilder()
          date = this@Official.date?.toBuilder()
        }

      /**
       * Mutable counterpart of Official with every field optional.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var authority: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var status: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var date: DateTime.Builder? = null

        /**
         * Builds each present child, leaving absent ones null.
         */
        public fun build(): SubstanceSpecification.Name.Official =
          SubstanceSpecification.Name.Official(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            authority = authority?.build(),
            status = status?.build(),
            date = date?.build(),
          )
      }
    }

    /**
     * Name's builder takes the name in its constructor, so name.toBuilder() is passed there first
     * and the other fields are set afterwards. Synonyms and translations call toBuilder on each
     * nested Name, so the conversion recurses one call level per level of nesting.
     */
    public fun toBuilder(): Builder =
      Builder(name.toBuilder()).apply {
        id = this@Name.id
        extension = this@Name.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Name.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Name.type?.toBuilder()
        status = this@Name.status?.toBuilder()
        // preferred is the model's Boolean type, which has its own Builder, not kotlin.Boolean.
        preferred = this@Name.preferred?.toBuilder()
        language = this@Name.language.map { it.toBuilder() }.toMutableList()
        domain = this@Name.domain.map { it.toBuilder() }.toMutableList()
        jurisdiction = this@Name.jurisdiction.map { it.toBuilder() }.toMutableList()
        // Each synonym is itself a Name, so this call converts its own synonyms and translations
        // too.
        synonym = this@Name.synonym.map { it.toBuilder() }.toMutableList()
        translation = this@Name.translation.map { it.toBuilder() }.toMutableList()
        official = this@Name.official.map { it.toBuilder() }.toMutableList()
        source = this@Name.source.map { it.toBuilder() }.toMutableList()
      }

    /**
     * name is a required constructor parameter, so a Name.Builder always has one and build() calls
     * name.build() with no null check.
     */
    public class Builder(
      public var name: dev.ohs.fhir.model.r4.String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var status: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Holds the model Boolean's builder; null means preferred is left unset.
       */
      public var preferred: Boolean.Builder? = null

      public var language: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var domain: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var jurisdiction: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      /**
       * Holds Name.Builders. build() recurses into each, so nested names are built before the list
       * that contains them.
       */
      public var synonym: MutableList<SubstanceSpecification.Name.Builder> = mutableListOf()

      public var translation: MutableList<SubstanceSpecification.Name.Builder> = mutableListOf()

      public var official: MutableList<SubstanceSpecification.Name.Official.Builder> = mutableListOf()

      public var source: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      /**
       * Builds name unconditionally and every optional child only when present. The synonym and
       * translation lists are built recursively.
       */
      public fun build(): SubstanceSpecification.Name =
        SubstanceSpecification.Name(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          type = type?.build(),
          status = status?.build(),
          preferred = preferred?.build(),
          language = language.map { it.build() },
          domain = domain.map { it.build() },
          jurisdiction = jurisdiction.map { it.build() },
          synonym = synonym.map { it.build() },
          translation = translation.map { it.build() },
          official = official.map { it.build() },
          source = source.map { it.build() },
        )
    }
  }

  // Relates this substance to another one given as a Reference or CodeableConcept. It carries a
  // relationship code, an isDefining flag, an amount in one of four forms, a separate
  // amountRatioLowLimit ratio, an amountType and sources.
  @Serializable(with = SubstanceSpecificationRelationshipSerializer::class)
  public data class Relationship(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val substance: SubstanceSpecification.Relationship.Substance? = null,
    public val relationship: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val isDefining: Boolean? = null,
    public val amount: SubstanceSpecification.Relationship.Amount? = null,
    public val amountRatioLowLimit: dev.ohs.fhir.model.r4.Ratio? = null,
    public val amountType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val source: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * A non-null Substance is either the Reference or the CodeableConcept variant, encoded by the
     * named serializer.
     */
    @Serializable(with = SubstanceSpecificationRelationshipSubstanceSerializer::class)
    public sealed interface Substance {
      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Substance

      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Substance

      /**
       * Returns null when the value is the CodeableConcept variant.
       */
      public fun asReference(): Reference? = this as? Reference

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public companion object {
        /**
         * Internal factory that keeps at most one of two nullable candidates.
         */
        internal fun from(
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        ): Substance? =
          when {
            // Reference wins when both candidates are set; when both are null, the result is null.
            referenceValue != null -> Reference(referenceValue)
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            else -> null
          }
      }
    }

    /**
     * A non-null Amount is one of four variants: Quantity, Range, Ratio or String.
     */
    @Serializable(with = SubstanceSpecificationRelationshipAmountSerializer::class)
    public sealed interface Amount {
      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Amount

      /**
       * The nested Range and Ratio shadow the model types inside this interface, as Quantity and
       * String do, so each wrapped type is fully qualified.
       */
      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Amount

      public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Amount

      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Amount

      /**
       * Each asX accessor uses an as? cast and returns null for the other three variants.
       */
      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asRange(): Range? = this as? Range

      public fun asRatio(): Ratio? = this as? Ratio

      public fun asString(): String? = this as? String

      public companion object {
        /**
         * Internal factory that keeps at most one of four nullable candidates.
         */
        internal fun from(
          amountQuantity: dev.ohs.fhir.model.r4.Quantity?,
          amountRange: dev.ohs.fhir.model.r4.Range?,
          amountRatio: dev.ohs.fhir.model.r4.Ratio?,
          amountString: dev.ohs.fhir.model.r4.String?,
        ): Amount? =
          when {
            // Candidates are checked in the order Quantity, Range, Ratio, String, and the first
            // non-null one is returned. For example, from(null, r, t, s) returns Range(r) and
            // drops t and s; all four null gives null.
            amountQuantity != null -> Quantity(amountQuantity)
            amountRange != null -> Range(amountRange)
            amountRatio != null -> Ratio(amountRatio)
            // Reached only when the other three candidates are null.
            amountString != null -> String(amountString)
            else -> null
          }
      }
    }

    /**
     * Converts the builder-backed fields and carries the two sealed values across as the same
     * instances.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Relationship.id
        extension = this@Relationship.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Relationship.modifierExtension.map { it.toBuilder() }.toMutableList()
        // Substance has no builder, so the same instance moves to the builder.
        substance = this@Relationship.substance
        relationship = this@Relationship.relationship?.toBuilder()
        isDefining = this@Relationship.isDefining?.toBuilder()
        amount = this@Relationship.amount
        // amountRatioLowLimit is a plain Ratio field, separate from amount's Ratio variant. It
        // therefore goes through Ratio's builder, while amount is assigned as the same instance.
        amountRatioLowLimit = this@Relationship.amountRatioLowLimit?.toBuilder()
        amountType = this@Relationship.amountType?.toBuilder()
        source = this@Relationship.source.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of Relationship. substance and amount hold sealed values; the other
     * fields hold builders.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var substance: SubstanceSpecification.Relationship.Substance? = null

      public var relationship: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var isDefining: Boolean.Builder? = null

      /**
       * Must be given a ready-made variant such as Amount.Range(range); there is no builder for
       * it.
       */
      public var amount: SubstanceSpecification.Relationship.Amount? = null

      public var amountRatioLowLimit: dev.ohs.fhir.model.r4.Ratio.Builder? = null

      public var amountType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var source: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      /**
       * Builds each present builder-backed child and passes substance and amount through
       * unchanged.
       */
      public fun build(): SubstanceSpecification.Relationship =
        SubstanceSpecification.Relationship(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          substance = substance,
          relationship = relationship?.build(),
          isDefining = isDefining?.build(),
          amount = amount,
          amountRatioLowLimit = amountRatioLowLimit?.build(),
          amountType = amountType?.build(),
          source = source.map { it.build() },
        )
    }
  }

  // Overrides the base toBuilder and returns this class's Builder. Each field has a builder
  // counterpart on it, including the resource fields id, meta, implicitRules, language, text and
  // contained.
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@SubstanceSpecification.id
      meta = this@SubstanceSpecification.meta?.toBuilder()
      implicitRules = this@SubstanceSpecification.implicitRules?.toBuilder()
      language = this@SubstanceSpecification.language?.toBuilder()
      text = this@SubstanceSpecification.text?.toBuilder()
      // contained holds resources of any kind. Each element is turned into a builder through
      // Resource, so the builder list is typed as Resource.Builder.
      contained = this@SubstanceSpecification.contained.map { it.toBuilder() }.toMutableList()
      extension = this@SubstanceSpecification.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@SubstanceSpecification.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@SubstanceSpecification.identifier?.toBuilder()
      type = this@SubstanceSpecification.type?.toBuilder()
      status = this@SubstanceSpecification.status?.toBuilder()
      domain = this@SubstanceSpecification.domain?.toBuilder()
      description = this@SubstanceSpecification.description?.toBuilder()
      source = this@SubstanceSpecification.source.map { it.toBuilder() }.toMutableList()
      comment = this@SubstanceSpecification.comment?.toBuilder()
      moiety = this@SubstanceSpecification.moiety.map { it.toBuilder() }.toMutableList()
      property = this@SubstanceSpecification.property.map { it.toBuilder() }.toMutableList()
      referenceInformation = this@SubstanceSpecification.referenceInformation?.toBuilder()
      // A present Structure becomes a Structure.Builder that already holds builders for its
      // isotopes and representations.
      structure = this@SubstanceSpecification.structure?.toBuilder()
      code = this@SubstanceSpecification.code.map { it.toBuilder() }.toMutableList()
      // Each Name becomes a builder through Name.toBuilder, which recurses into that name's
      // synonyms and translations.
      name = this@SubstanceSpecification.name.map { it.toBuilder() }.toMutableList()
      // The top-level molecularWeight list reuses the Isotope's MolecularWeight type and its
      // builder.
      molecularWeight = this@SubstanceSpecification.molecularWeight.map { it.toBuilder() }.toMutableList()
      relationship = this@SubstanceSpecification.relationship.map { it.toBuilder() }.toMutableList()
      nucleicAcid = this@SubstanceSpecification.nucleicAcid?.toBuilder()
      polymer = this@SubstanceSpecification.polymer?.toBuilder()
      protein = this@SubstanceSpecification.protein?.toBuilder()
      sourceMaterial = this@SubstanceSpecification.sourceMaterial?.toBuilder()
    }

  // Extends DomainResource.Builder and has a no-argument constructor. Because every field starts
  // null or empty, Builder().build() gives a SubstanceSpecification with all defaults.
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: dev.ohs.fhir.model.r4.Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Typed as Resource.Builder, so builders for different resource kinds can be mixed in this
     * list.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: Identifier.Builder? = null

    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var status: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var domain: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var description: dev.ohs.fhir.model.r4.String.Builder? = null

    public var source: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var comment: dev.ohs.fhir.model.r4.String.Builder? = null

    public var moiety: MutableList<SubstanceSpecification.Moiety.Builder> = mutableListOf()

    public var property: MutableList<SubstanceSpecification.Property.Builder> = mutableListOf()

    public var referenceInformation: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var structure: SubstanceSpecification.Structure.Builder? = null

    public var code: MutableList<SubstanceSpecification.Code.Builder> = mutableListOf()

    /**
     * Each entry must be a Name.Builder, which already carries a name from its constructor.
     */
    public var name: MutableList<SubstanceSpecification.Name.Builder> = mutableListOf()

    /**
     * Holds builders for the MolecularWeight type nested in Structure.Isotope.
     */
    public var molecularWeight: MutableList<SubstanceSpecification.Structure.Isotope.MolecularWeight.Builder> = mutableListOf()

    public var relationship: MutableList<SubstanceSpecification.Relationship.Builder> = mutableListOf()

    public var nucleicAcid: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var polymer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var protein: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var sourceMaterial: dev.ohs.fhir.model.r4.Reference.Builder? = null

    /**
     * Overrides the base build and returns SubstanceSpecification. Children are built in parameter
     * order, and if any child's build throws, the exception propagates and no resource is
     * returned.
     */
    public override fun build(): SubstanceSpecification =
      SubstanceSpecification(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier?.build(),
        type = type?.build(),
        status = status?.build(),
        domain = domain?.build(),
        description = description?.build(),
        source = source.map { it.build() },
        comment = comment?.build(),
        moiety = moiety.map { it.build() },
        property = property.map { it.build() },
        referenceInformation = referenceInformation?.build(),
        structure = structure?.build(),
        code = code.map { it.build() },
        name = name.map { it.build() },
        molecularWeight = molecularWeight.map { it.build() },
        relationship = relationship.map { it.build() },
        nucleicAcid = nucleicAcid?.build(),
        polymer = polymer?.build(),
        protein = protein?.build(),
        sourceMaterial = sourceMaterial?.build(),
      )
  }
}
