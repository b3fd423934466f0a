package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.SubstancePolymerMonomerSetSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerMonomerSetStartingMaterialSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerRepeatRepeatUnitSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerRepeatRepeatUnitStructuralRepresentationSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerRepeatSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties of a substance specific to it being a polymer.
 */
@SerialName("SubstancePolymer")
@Serializable(with = SubstancePolymerSerializer::class)
data class SubstancePolymer(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  /**
   * All polymers belong to a class of polymers which normally indicate the (pattern of)
   * 	 Monomers  as established in an appropriate controlled vocabulary. 	 Polymers which are
   * 		linear copolymers, with a pseudo-repetitive pattern (e.g. AABAAB), are called
   * 	 co-polymers in the general sense
   */
  val `class`: CodeableConcept? = null,
  /**
   * Indicates the structural geometry of the polymer regardless of how the source material is
   * patterned. Polymer shape geometry	 will most commonly be classified as linear, but
   * 	 more complex geometries such as  homopolymers, block co-polymers, star co-polymers
   * and cross linked	 co-poymers may also be noted	 here
   */
  val geometry: CodeableConcept? = null,
  /**
   * The elucidated or inferred relative placement of Monomers in a source polymer molecule
   * which leads to the specific	 polymer molecule class stated above. All polymer
   * 	 instances of this class will display the	 same pattern. Not all substances of
   * this class will strictly repeat the same pattern as these	 source materials may not have
   * 	 always been fully elucidated.
   */
  val copolymerConnectivity: List<CodeableConcept> = emptyList(),
  /**
   * Structural Repeat Units may be known fixed sequences which have the same modifications
   * or set of modifiers.
   */
  val modification: List<String> = emptyList(),
  /**
   * A Substance Polymer has a monomer source material to polymer set. For concreteness,
   * the monomer set will
   * 	 be described. For abstractness, the source material set will be chemical classes.
   * Each monomer class
   * 	 can be matched with either monomer OR polymer source materials based on qualifiers
   */
  val monomerSet: List<SubstancePolymer.MonomerSet> = emptyList(),
  /**
   * Specifies and quantifies the repeated units and their configuration
   */
  val repeat: List<SubstancePolymer.Repeat> = emptyList(),
) : DomainResource() {
  /**
   * Turns this immutable resource into a mutable Builder. Each nested value becomes its own
   * builder, and each list becomes a new MutableList from map/toMutableList. Adding or removing
   * entries on the builder therefore never changes this instance's lists. Null fields stay null
   * and empty lists stay empty. As long as every nested toBuilder/build pair round-trips,
   * toBuilder().build() carries the same field values.
   */
  override fun toBuilder(): SubstancePolymer.Builder {
    val builder = Builder()
    // id is a plain kotlin.String with no builder form, so it is assigned as is.
    builder.id = id
    builder.meta = meta?.toBuilder()
    builder.implicitRules = implicitRules?.toBuilder()
    builder.language = language?.toBuilder()
    builder.text = text?.toBuilder()
    // Contained entries may be any resource type. Each one goes through Resource.toBuilder, and
    // build() later turns it back through Resource.Builder without knowing its concrete class.
    builder.contained = contained.map { it.toBuilder() }.toMutableList()
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // `class` needs backticks because it is a Kotlin keyword. The constructor, the Builder and
    // every use keep that spelling.
    builder.`class` = `class`?.toBuilder()
    builder.geometry = geometry?.toBuilder()
    builder.copolymerConnectivity = copolymerConnectivity.map { it.toBuilder() }.toMutableList()
    // Each modification entry is this package's String, so it converts through its own toBuilder
    // rather than being assigned as text.
    builder.modification = modification.map { it.toBuilder() }.toMutableList()
    builder.monomerSet = monomerSet.map { it.toBuilder() }.toMutableList()
    builder.repeat = repeat.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * This is the mutable counterpart of SubstancePolymer. It extends DomainResource.Builder so that
   * its build() overrides the base one and returns the concrete type.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var `class`: CodeableConcept.Builder? = null
    var geometry: CodeableConcept.Builder? = null
    var copolymerConnectivity: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * String here is this package's String type, not kotlin.String, which has no Builder. A
     * declaration in the same package takes precedence over Kotlin's default import of the same
     * name. Only id is declared as kotlin.String explicitly.
     */
    var modification: MutableList<String.Builder> = mutableListOf()
    var monomerSet: MutableList<SubstancePolymer.MonomerSet.Builder> = mutableListOf()
    var repeat: MutableList<SubstancePolymer.Repeat.Builder> = mutableListOf()

    /**
     * Arguments are positional and must follow the constructor's parameter order exactly.
     * Neighbouring parameters of the same type, such as extension and modifierExtension or `class`
     * and geometry, would still compile if swapped and would quietly land in the wrong field. Any
     * change to the constructor's parameters has to be repeated here in the same order.
     */
    override fun build(): SubstancePolymer = SubstancePolymer(id, meta?.build(), implicitRules?.build(), language?.build(), text?.build(),
        contained.map { it.build() }, extension.map { it.build() }, modifierExtension.map { it.build() }, `class`?.build(), geometry?.build(),
        copolymerConnectivity.map { it.build() }, modification.map { it.build() }, monomerSet.map { it.build() }, repeat.map { it.build() })
  }

  companion object {
  }

  /**
   * A Substance Polymer has a monomer source material to polymer set. For concreteness,
   * the monomer set will
   * 	 be described. For abstractness, the source material set will be chemical classes.
   * Each monomer class
   * 	 can be matched with either monomer OR polymer source materials based on qualifiers
   */
  @Serializable(with = SubstancePolymerMonomerSetSerializer::class)
  data class MonomerSet(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    /**
     * Captures the type of ratio to the entire polymer chain (including side chains) of
     * the  Monomers measured against the MonomerSet moeity ( e.g. 1:1 ; 1:3 ) or the
     * 	 Monomers specified  against each other in the MonomerSet ( e.g. 1:1 ; 1:3 )
     */
    val ratioType: CodeableConcept? = null,
    val startingMaterial: List<SubstancePolymer.MonomerSet.StartingMaterial> = emptyList(),
  ) : BackboneElement() {
    /**
     * This follows the same pattern as SubstancePolymer.toBuilder. Lists are copied into new
     * MutableLists, and a null ratioType stays null.
     */
    fun toBuilder(): SubstancePolymer.MonomerSet.Builder {
      val builder = Builder()
      builder.id = id
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.ratioType = ratioType?.toBuilder()
      builder.startingMaterial = startingMaterial.map { it.toBuilder() }.toMutableList()
      return builder
    }

    /**
     * Unlike the resource-level Builder, this one has no base class, and its build() overrides
     * nothing.
     */
    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var ratioType: CodeableConcept.Builder? = null
      var startingMaterial: MutableList<SubstancePolymer.MonomerSet.StartingMaterial.Builder> = mutableListOf()

      /**
       * Arguments are positional. extension and modifierExtension are both List<Extension>, so
       * swapping them would compile and exchange their contents silently.
       */
      fun build(): SubstancePolymer.MonomerSet = SubstancePolymer.MonomerSet(id, extension.map { it.build() }, modifierExtension.map { it.build() },
          ratioType?.build(), startingMaterial.map { it.build() })
    }

    companion object {
    }

    @Serializable(with = SubstancePolymerMonomerSetStartingMaterialSerializer::class)
    data class StartingMaterial(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      /**
       * The type of substance for this source material
       */
      val material: CodeableConcept? = null,
      /**
       * The type of material e.g. liquid, gel, powder, etc.
       */
      val type: CodeableConcept? = null,
      val isDefining: Boolean? = null,
      /**
       * Used to specify the Mole ratio of this Monomer in the polymer chain
       */
      val amount: SubstanceAmount? = null,
    ) : BackboneElement() {
      fun toBuilder(): SubstancePolymer.MonomerSet.StartingMaterial.Builder {
        val builder = Builder()
        builder.id = id
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.material = material?.toBuilder()
        builder.type = type?.toBuilder()
        // isDefining is this package's Boolean type, which has a Builder, not kotlin.Boolean. Null
        // means the flag is absent, which is not the same as false, and it stays null through the
        // round trip.
        builder.isDefining = isDefining?.toBuilder()
        builder.amount = amount?.toBuilder()
        return builder
      }

      class Builder {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        var material: CodeableConcept.Builder? = null
        var type: CodeableConcept.Builder? = null
        var isDefining: Boolean.Builder? = null
        var amount: SubstanceAmount.Builder? = null

        /**
         * Arguments are positional. material and type are adjacent and both CodeableConcept?, so
         * swapping them would compile and exchange their values silently. The same holds for
         * extension and modifierExtension.
         */
        fun build(): SubstancePolymer.MonomerSet.StartingMaterial = SubstancePolymer.MonomerSet.StartingMaterial(id, extension.map { it.build() },
            modifierExtension.map { it.build() }, material?.build(), type?.build(), isDefining?.build(), amount?.build())
      }

      companion object {
      }
    }
  }

  /**
   * Specifies and quantifies the repeated units and their configuration
   */
  @Serializable(with = SubstancePolymerRepeatSerializer::class)
  data class Repeat(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    /**
     * A representation of an (undefined) number of Monomer units, such as for
     * 	 macromolecules, where the Polymer content is of an imprecise
     * 	 (frequently) or  variable (less often) length (e.g. >10-mer, >100-mer).
     * 	 For precise, known lengths, this can be the same as the Polymer Degree.
     * 	 May be unavailble in situations such as in Structurally Diverse Polymers,
     * 	 where  different parts are made up of Repeat Units with their own
     * 	 characteristics and average lengths
     */
    val numberOfUnits: Integer? = null,
    /**
     * A representation of the average molecular formula to express the general
     * 	 representation of the Polymer at the whole Molecule level
     * 	 When  there is no Repeat Unit at the whole molecular level
     * 	 (no parent Repeat Units without Degree of Polymerisation),
     * 	 this represents the only average formula known
     */
    val averageMolecularFormula: String? = null,
    /**
     * A representation of an (imprecise) average molecular weight (often expressed as
     * a range or
     * 	 a statistics distribution curve),  where the Polymer content is of an imprecise
     * 	 (frequently) or  variable (less often) weight.
     * 	 Often is expressed as the mean of a distribution curve / traces a
     * 	 Gaussian distribution
     */
    val repeatUnitAmountType: CodeableConcept? = null,
    /**
     * This represents all the known Repeat Unit patterns in a defined Polymer.
     * This includes the
     * 	 ability to have defined polymer patterns in concentric series, and to
     * 	 include multiple configurations.
     * 	 A Polymer containing monomers in noticeable concentrations (e.g. copolymers),
     * 	 and/or random multiple polymer classes,
     * 	 will have Repeat.Units containing the same pattern of units
     */
    val repeatUnit: List<SubstancePolymer.Repeat.RepeatUnit> = emptyList(),
  ) : BackboneElement() {
    fun toBuilder(): SubstancePolymer.Repeat.Builder {
      val builder = Builder()
      builder.id = id
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // numberOfUnits is this package's Integer type. Null means the count is absent, not zero,
      // and it is kept as null.
      builder.numberOfUnits = numberOfUnits?.toBuilder()
      // averageMolecularFormula is this package's String type, so it converts through its own
      // builder like the other element values.
      builder.averageMolecularFormula = averageMolecularFormula?.toBuilder()
      builder.repeatUnitAmountType = repeatUnitAmountType?.toBuilder()
      builder.repeatUnit = repeatUnit.map { it.toBuilder() }.toMutableList()
      return builder
    }

    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var numberOfUnits: Integer.Builder? = null
      var averageMolecularFormula: String.Builder? = null
      var repeatUnitAmountType: CodeableConcept.Builder? = null
      var repeatUnit: MutableList<SubstancePolymer.Repeat.RepeatUnit.Builder> = mutableListOf()

      /**
       * Arguments are positional and follow the Repeat constructor order. Only extension and
       * modifierExtension share a type, so only that swap would go unnoticed by the compiler.
       */
      fun build(): SubstancePolymer.Repeat = SubstancePolymer.Repeat(id, extension.map { it.build() }, modifierExtension.map { it.build() },
          numberOfUnits?.build(), averageMolecularFormula?.build(), repeatUnitAmountType?.build(), repeatUnit.map { it.build() })
    }

    companion object {
    }

    @Serializable(with = SubstancePolymerRepeatRepeatUnitSerializer::class)
    data class RepeatUnit(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      /**
       * Applies to homopolymer and block co-polymers where the concentric  position of
       * the monomer matters (Is it in an inner section (more hydrophilic) or an
       * 	 outer - surface section)
       */
      val orientationOfPolymerisation: CodeableConcept? = null,
      /**
       * Structural repeat units are essential elements of defined-structure polymers,
       * 	 defining the core elements of a given polymer according to underlying
       * 	 chemistry. All polymers have one or more repeat units.
       * 	 For polymers described by their manufacturing process
       * 	 rather than structure (such as PE, PVC) this can be the ideal structure
       * 	 or a probable structural unit.
       *         For ease of documenting alongside the data,
       * 	 the physical length is a sequence of letters.
       * 	 Depending on knowledge of the polymer, this sequence can be:
       * 	 1) a known exact sequence or distribution of Monomers (e.g. AABBAAB),
       * 	 2) a known probability of the next Monomer in an
       * 	 undetermined / imprecise sequence (e.g. for copolymers with a less
       * 	 complex pattern ABAABBAABABABBBABABB),
       * 	 3) A sequence of probabilities of upcoming
       * 	 Monomers
       *         based on the precendeing Monomer  (e.g. ab 1:1, ba 2:3,
       * 	 bb 2:1 leads to 111111111112111211111),
       * 	     or transitional probability matrixes.
       * 	 If only an average molecular formula is able to be evaluated
       * 	 (e.g. via NMR) for this number of Monomer Units, then this
       * 	 component can use unspecified Monomers as X, Y, with the
       * 	 numbering  based on most prevalent to least.
       *         Where a Polymer has multiple possible Monomer units per location,
       * 	 replicate the unit with a letter in parentheses (e.g. (B:0.3))
       */
      val repeatUnit: String? = null,
      /**
       * Used to specify how many moles of this defined repeat unit in the chain
       */
      val amount: SubstanceAmount? = null,
      /**
       * The defined levels of polymerization for each structurally diverse sub-chain in
       * the parent chain/Polymer. Defines any structurally diverse sub-chains where the
       * DegreeOfPolymerizations
       * 	 vary from those  that define the parent Polymer.
       * 	 By definition, sub-chains are only defined when the Degree of
       * 	 Polymerization		 is less than the same quantity from the
       * 	 parent polymer. If they are equal, then there would be no
       * 	      structurally diverse sub-chain nor would there be different
       * 		concentric levels or parallel co-polymer   sections.
       * 	 The degree of polymerization may be useful to calculate the polymer
       * 	 molecular weight when the subunit weight is known
       */
      val degreeOfPolymerisation: List<SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation> = emptyList(),
      /**
       * A graphical structure for this SRU (used for starting materials in this case).
       * For	 a repeat unit
       * 	 (the repeated units USUALLY representing a polymer link to another repeat unit),
       * 	 a post - polymerization structural changes would be stated after the
       *         initial polymerization (regardless of if there were multiple stages of
       * 	 postpolymerisations affecting specific sites. Defaults to most common
       * 	 representation)
       */
      val structuralRepresentation: List<SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation> = emptyList(),
    ) : BackboneElement() {
      fun toBuilder(): SubstancePolymer.Repeat.RepeatUnit.Builder {
        val builder = Builder()
        builder.id = id
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.orientationOfPolymerisation = orientationOfPolymerisation?.toBuilder()
        // Here repeatUnit is this element's own nullable String field, not the enclosing Repeat's
        // list of the same name.
        builder.repeatUnit = repeatUnit?.toBuilder()
        builder.amount = amount?.toBuilder()
        // Both child lists are copied into new MutableLists. Editing them on the builder does not
        // touch this instance.
        builder.degreeOfPolymerisation = degreeOfPolymerisation.map { it.toBuilder() }.toMutableList()
        builder.structuralRepresentation = structuralRepresentation.map { it.toBuilder() }.toMutableList()
        return builder
      }

      class Builder {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        var orientationOfPolymerisation: CodeableConcept.Builder? = null
        var repeatUnit: String.Builder? = null
        var amount: SubstanceAmount.Builder? = null
        var degreeOfPolymerisation: MutableList<SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation.Builder> = mutableListOf()
        var structuralRepresentation: MutableList<SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation.Builder> = mutableListOf()

        /**
         * Arguments are positional and must match the RepeatUnit constructor order. extension and
         * modifierExtension share a type and would swap silently.
         */
        fun build(): SubstancePolymer.Repeat.RepeatUnit = SubstancePolymer.Repeat.RepeatUnit(id, extension.map { it.build() },
            modifierExtension.map { it.build() }, orientationOfPolymerisation?.build(), repeatUnit?.build(), amount?.build(),
            degreeOfPolymerisation.map { it.build() }, structuralRepresentation.map { it.build() })
      }

      companion object {
      }

      @Serializable(with = SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSerializer::class)
      data class DegreeOfPolymerisation(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        /**
         * Degree of polymerization refers to the length of  a subchain relative to the
         * parent chain (rather than the whole polymer structure).
         * 	 Sub-chains may be described by
         * 	 number only, or if known, as a molecular formula, to compute the polymer
         * 	 molecular weight when the subunit weight is known.
         */
        val degree: CodeableConcept? = null,
        /**
         * An amount will usually	 be
         * 	 attached to a sub-structural feature related to a repeat unit, as an average
         */
        val amount: SubstanceAmount? = null,
      ) : BackboneElement() {
        fun toBuilder(): SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation.Builder {
          val builder = Builder()
          builder.id = id
          builder.extension = extension.map { it.toBuilder() }.toMutableList()
          builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          builder.degree = degree?.toBuilder()
          builder.amount = amount?.toBuilder()
          return builder
        }

        class Builder {
          var id: kotlin.String? = null
          var extension: MutableList<Extension.Builder> = mutableListOf()
          var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          var degree: CodeableConcept.Builder? = null
          var amount: SubstanceAmount.Builder? = null

          /**
           * Arguments are positional. degree and amount have different types, so the compiler
           * would catch a swap between them. It would not catch one between extension and
           * modifierExtension.
           */
          fun build(): SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation =
              SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation(id, extension.map { it.build() }, modifierExtension.map { it.build() },
              degree?.build(), amount?.build())
        }

        companion object {
        }
      }

      /**
       * A graphical structure for this SRU (used for starting materials in this case).
       * For	 a repeat unit
       * 	 (the repeated units USUALLY representing a polymer link to another repeat unit),
       * 	 a post - polymerization structural changes would be stated after the
       *         initial polymerization (regardless of if there were multiple stages of
       * 	 postpolymerisations affecting specific sites. Defaults to most common
       * 	 representation)
       */
      @Serializable(with = SubstancePolymerRepeatRepeatUnitStructuralRepresentationSerializer::class)
      data class StructuralRepresentation(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        /**
         * e.g. (as applicable) full, partial, repeat unit, alternative repeat unit,
         * starting material. This will usually be taken from a CV
         */
        val type: CodeableConcept? = null,
        /**
         * e.g. the actual structural formula or segment of it (e.g. RGroup, specific amino
         * acid, etc)
         */
        val representation: String? = null,
        /**
         * An attached file with the structural representation e.g. a molecular structure
         * graphic of the same structural information encoded in the representation as
         * text.
         * 	 E.g. an image, a JSON molfile, a base 64 encoded PNG, an XML file, or another
         * resource
         */
        val attachment: Attachment? = null,
      ) : BackboneElement() {
        fun toBuilder(): SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation.Builder {
          val builder = Builder()
          builder.id = id
          builder.extension = extension.map { it.toBuilder() }.toMutableList()
          builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          builder.type = type?.toBuilder()
          // representation is this package's String type. Null means no textual form was given,
          // and attachment can still carry the structure on its own.
          builder.representation = representation?.toBuilder()
          builder.attachment = attachment?.toBuilder()
          return builder
        }

        class Builder {
          var id: kotlin.String? = null
          var extension: MutableList<Extension.Builder> = mutableListOf()
          var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          var type: CodeableConcept.Builder? = null
          var representation: String.Builder? = null
          var attachment: Attachment.Builder? = null

          /**
           * Arguments are positional and follow the StructuralRepresentation constructor order.
           * type, representation and attachment all differ in type. extension and
           * modifierExtension do not, and would swap silently.
           */
          fun build(): SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation =
              SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation(id, extension.map { it.build() }, modifierExtension.map { it.build() },
              type?.build(), representation?.build(), attachment?.build())
        }

        companion object {
        }
      }
    }
  }
}
