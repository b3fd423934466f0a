/*
 * Describes where a substance's source material comes from: its class, type and state, the
 * organism and its taxonomy, parent substances, places of origin, and which fractions and parts
 * were used. The resource holds three nested element types, FractionDescription, Organism and
 * PartDescription. Organism in turn holds Author, Hybrid and OrganismGeneral, which makes a
 * two-level tree. No field is required, so every Builder here has a no-argument constructor.
 * toBuilder descends the tree, turning each present node and each list entry into its builder.
 * build() does the reverse, so each parent's build() call builds its children as it constructs its
 * own arguments.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SubstanceSourceMaterialFractionDescriptionSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSourceMaterialOrganismAuthorSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSourceMaterialOrganismHybridSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSourceMaterialOrganismOrganismGeneralSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSourceMaterialOrganismSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSourceMaterialPartDescriptionSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSourceMaterialSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Source material shall capture information on the taxonomic and anatomical origins as well as the fraction of a material that can result in or can be modified to form a substance. This set of data elements shall be used to define polymer substances isolated from biological matrices. Taxonomic and anatomical origins shall be described using a controlled vocabulary as required. This information is captured for naturally derived polymers ( . starch) and structurally diverse substances. For Organisms belonging to the Kingdom Plantae the Substance level defines the fresh material of a single species or infraspecies, the Herbal Drug and the Herbal preparation. For Herbal preparations, the fraction information will be captured at the Substance information level and additional information for herbal extracts will be captured at the Specified Substance Group 1 information level. See for further explanation the Substance Class: Structurally Diverse and the herbal annex.
 */
@Serializable(with = SubstanceSourceMaterialSerializer::class)
@SerialName("SubstanceSourceMaterial")
public data class SubstanceSourceMaterial(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val sourceMaterialClass: CodeableConcept? = null,
  public val sourceMaterialType: CodeableConcept? = null,
  public val sourceMaterialState: CodeableConcept? = null,
  public val organismId: Identifier? = null,
  public val organismName: String? = null,
  public val parentSubstanceId: List<Identifier> = emptyList(),
  public val parentSubstanceName: List<String> = emptyList(),
  public val countryOfOrigin: List<CodeableConcept> = emptyList(),
  public val geographicalLocation: List<String> = emptyList(),
  public val developmentStage: CodeableConcept? = null,
  public val fractionDescription: List<SubstanceSourceMaterial.FractionDescription> = emptyList(),
  public val organism: SubstanceSourceMaterial.Organism? = null,
  public val partDescription: List<SubstanceSourceMaterial.PartDescription> = emptyList(),
) : DomainResource() {
  /**
   * One fraction of the material, given as text, together with a code for the kind of material it
   * is. Both fields are optional.
   */
  @Serializable(with = SubstanceSourceMaterialFractionDescriptionSerializer::class)
  public data class FractionDescription(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val fraction: String? = null,
    public val materialType: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Maps both extension lists into new mutable lists of builders and converts fraction and
     * materialType to builders when they are present.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@FractionDescription.id
        extension = this@FractionDescription.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@FractionDescription.modifierExtension.map { it.toBuilder() }.toMutableList()
        fraction = this@FractionDescription.fraction?.toBuilder()
        materialType = this@FractionDescription.materialType?.toBuilder()
      }

    /**
     * Has no required fields, so Builder().build() with nothing set gives a FractionDescription
     * with null values and empty extension lists.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * fraction uses the model's String type, whose Builder is stored here, rather than
       * kotlin.String.
       */
      public var fraction: String.Builder? = null

      public var materialType: CodeableConcept.Builder? = null

      /**
       * Builds each set field and leaves unset ones null.
       */
      public fun build(): SubstanceSourceMaterial.FractionDescription =
        SubstanceSourceMaterial.FractionDescription(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          fraction = fraction?.build(),
          materialType = materialType?.build(),
        )
    }
  }

  /**
   * Organism details: taxonomic ranks as coded concepts, a free-text intraspecific description,
   * any number of authors, and at most one hybrid block and one general-classification block.
   */
  @Serializable(with = SubstanceSourceMaterialOrganismSerializer::class)
  public data class Organism(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val family: CodeableConcept? = null,
    public val genus: CodeableConcept? = null,
    public val species: CodeableConcept? = null,
    public val intraspecificType: CodeableConcept? = null,
    public val intraspecificDescription: String? = null,
    public val author: List<SubstanceSourceMaterial.Organism.Author> = emptyList(),
    public val hybrid: SubstanceSourceMaterial.Organism.Hybrid? = null,
    public val organismGeneral: SubstanceSourceMaterial.Organism.OrganismGeneral? = null,
  ) : BackboneElement() {
    /**
     * An author entry that pairs an author type code with a text description.
     */
    @Serializable(with = SubstanceSourceMaterialOrganismAuthorSerializer::class)
    public data class Author(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val authorType: CodeableConcept? = null,
      public val authorDescription: String? = null,
    ) : BackboneElement() {
      /**
       * Each of the two optional fields becomes a builder only if it is set. The extension lists
       * are rebuilt as new mutable lists.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Author.id
          extension = this@Author.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Author.modifierExtension.map { it.toBuilder() }.toMutableList()
          authorType = this@Author.authorType?.toBuilder()
          authorDescription = this@Author.authorDescription?.toBuilder()
        }

      /**
       * No constructor arguments, since Author has no required field.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var authorType: CodeableConcept.Builder? = null

        public var authorDescription: String.Builder? = null

        /**
         * Builds a new Author from the builder's current state; unset fields come out null.
         */
        public fun build(): SubstanceSourceMaterial.Organism.Author =
          SubstanceSourceMaterial.Organism.Author(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            authorType = authorType?.build(),
            authorDescription = authorDescription?.build(),
          )
      }
    }

    /**
     * Parents of a hybrid organism. The maternal and paternal ids and names are all model Strings,
     * and hybridType is a coded concept.
     */
    @Serializable(with = SubstanceSourceMaterialOrganismHybridSerializer::class)
    public data class Hybrid(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val maternalOrganismId: String? = null,
      public val maternalOrganismName: String? = null,
      public val paternalOrganismId: String? = null,
      public val paternalOrganismName: String? = null,
      public val hybridType: CodeableConcept? = null,
    ) : BackboneElement() {
      /**
       * Each of the four parent strings is converted separately. For example, a hybrid with only
       * maternal data produces a builder whose paternal fields stay null.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Hybrid.id
          extension = this@Hybrid.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Hybrid.modifierExtension.map { it.toBuilder() }.toMutableList()
          maternalOrganismId = this@Hybrid.maternalOrganismId?.toBuilder()
          maternalOrganismName = this@Hybrid.maternalOrganismName?.toBuilder()
          paternalOrganismId = this@Hybrid.paternalOrganismId?.toBuilder()
          paternalOrganismName = this@Hybrid.paternalOrganismName?.toBuilder()
          hybridType = this@Hybrid.hybridType?.toBuilder()
        }

      /**
       * Mutable Hybrid. All five data fields start null, so any subset can be filled before
       * build().
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var maternalOrganismId: String.Builder? = null

        public var maternalOrganismName: String.Builder? = null

        public var paternalOrganismId: String.Builder? = null

        public var paternalOrganismName: String.Builder? = null

        public var hybridType: CodeableConcept.Builder? = null

        /**
         * Rebuilds the hybrid from its builders; parent fields that were not set come out null.
         */
        public fun build(): SubstanceSourceMaterial.Organism.Hybrid =
          SubstanceSourceMaterial.Organism.Hybrid(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            maternalOrganismId = maternalOrganismId?.build(),
            maternalOrganismName = maternalOrganismName?.build(),
            paternalOrganismId = paternalOrganismId?.build(),
            paternalOrganismName = paternalOrganismName?.build(),
            hybridType = hybridType?.build(),
          )
      }
    }

    /**
     * Higher taxonomy ranks from kingdom down to order. The class property is written in backticks
     * because class is a Kotlin keyword, and the same escaping is needed wherever it is read or
     * set.
     */
    @Serializable(with = SubstanceSourceMaterialOrganismOrganismGeneralSerializer::class)
    public data class OrganismGeneral(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val kingdom: CodeableConcept? = null,
      public val phylum: CodeableConcept? = null,
      public val `class`: CodeableConcept? = null,
      public val order: CodeableConcept? = null,
    ) : BackboneElement() {
      /**
       * Copies all four ranks that are present into builders, using the backtick form for class
       * here as well.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@OrganismGeneral.id
          extension = this@OrganismGeneral.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@OrganismGeneral.modifierExtension.map { it.toBuilder() }.toMutableList()
          kingdom = this@OrganismGeneral.kingdom?.toBuilder()
          phylum = this@OrganismGeneral.phylum?.toBuilder()
          `class` = this@OrganismGeneral.`class`?.toBuilder()
          order = this@OrganismGeneral.order?.toBuilder()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var kingdom: CodeableConcept.Builder? = null

        public var phylum: CodeableConcept.Builder? = null

        /**
         * Escaped in the same way as the data class property so that it can be assigned from
         * toBuilder and read in build().
         */
        public var `class`: CodeableConcept.Builder? = null

        public var order: CodeableConcept.Builder? = null

        /**
         * Builds each rank that is set; ranks left null stay null in the result.
         */
        public fun build(): SubstanceSourceMaterial.Organism.OrganismGeneral =
          SubstanceSourceMaterial.Organism.OrganismGeneral(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            kingdom = kingdom?.build(),
            phylum = phylum?.build(),
            `class` = `class`?.build(),
            order = order?.build(),
          )
      }
    }

    /**
     * Converts the organism and its nested parts. Each author becomes an Author.Builder in a new
     * list, and hybrid and organismGeneral become builders only when present, each through its own
     * toBuilder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Organism.id
        extension = this@Organism.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Organism.modifierExtension.map { it.toBuilder() }.toMutableList()
        family = this@Organism.family?.toBuilder()
        genus = this@Organism.genus?.toBuilder()
        species = this@Organism.species?.toBuilder()
        intraspecificType = this@Organism.intraspecificType?.toBuilder()
        intraspecificDescription = this@Organism.intraspecificDescription?.toBuilder()
        author = this@Organism.author.map { it.toBuilder() }.toMutableList()
        hybrid = this@Organism.hybrid?.toBuilder()
        organismGeneral = this@Organism.organismGeneral?.toBuilder()
      }

    /**
     * Mutable Organism. Nested parts are held as their own builders, so they can be edited in
     * place before build().
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var family: CodeableConcept.Builder? = null

      public var genus: CodeableConcept.Builder? = null

      public var species: CodeableConcept.Builder? = null

      public var intraspecificType: CodeableConcept.Builder? = null

      public var intraspecificDescription: String.Builder? = null

      /**
       * Author order is kept through toBuilder and build because both use map over the list.
       */
      public var author: MutableList<SubstanceSourceMaterial.Organism.Author.Builder> = mutableListOf()

      public var hybrid: SubstanceSourceMaterial.Organism.Hybrid.Builder? = null

      public var organismGeneral: SubstanceSourceMaterial.Organism.OrganismGeneral.Builder? = null

      /**
       * Each nested author, hybrid and organismGeneral builder is built as an argument before the
       * Organism is created. An empty author list gives an empty list, and an unset hybrid gives
       * null.
       */
      public fun build(): SubstanceSourceMaterial.Organism =
        SubstanceSourceMaterial.Organism(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          family = family?.build(),
          genus = genus?.build(),
          species = species?.build(),
          intraspecificType = intraspecificType?.build(),
          intraspecificDescription = intraspecificDescription?.build(),
          author = author.map { it.build() },
          hybrid = hybrid?.build(),
          organismGeneral = organismGeneral?.build(),
        )
    }
  }

  /**
   * A part of the organism that was used, and where on the organism it is located. Both fields are
   * optional.
   */
  @Serializable(with = SubstanceSourceMaterialPartDescriptionSerializer::class)
  public data class PartDescription(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val part: CodeableConcept? = null,
    public val partLocation: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Converts part and partLocation to builders when present and rebuilds the extension lists as
     * new mutable lists.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@PartDescription.id
        extension = this@PartDescription.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@PartDescription.modifierExtension.map { it.toBuilder() }.toMutableList()
        part = this@PartDescription.part?.toBuilder()
        partLocation = this@PartDescription.partLocation?.toBuilder()
      }

    /**
     * No constructor arguments, since PartDescription has no required field.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var part: CodeableConcept.Builder? = null

      public var partLocation: CodeableConcept.Builder? = null

      /**
       * Builds a new PartDescription from the builder's current state.
       */
      public fun build(): SubstanceSourceMaterial.PartDescription =
        SubstanceSourceMaterial.PartDescription(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          part = part?.build(),
          partLocation = partLocation?.build(),
        )
    }
  }

  /**
   * Walks every field of the resource into builder form. Single values use ?.toBuilder(), lists
   * are mapped into new MutableLists, and organism goes through its own toBuilder, which descends
   * into authors, hybrid and general taxonomy. Changes made to the returned builder's lists
   * therefore leave this object's lists as they were.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@SubstanceSourceMaterial.id
      meta = this@SubstanceSourceMaterial.meta?.toBuilder()
      implicitRules = this@SubstanceSourceMaterial.implicitRules?.toBuilder()
      language = this@SubstanceSourceMaterial.language?.toBuilder()
      text = this@SubstanceSourceMaterial.text?.toBuilder()
      contained = this@SubstanceSourceMaterial.contained.map { it.toBuilder() }.toMutableList()
      extension = this@SubstanceSourceMaterial.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@SubstanceSourceMaterial.modifierExtension.map { it.toBuilder() }.toMutableList()
      sourceMaterialClass = this@SubstanceSourceMaterial.sourceMaterialClass?.toBuilder()
      sourceMaterialType = this@SubstanceSourceMaterial.sourceMaterialType?.toBuilder()
      sourceMaterialState = this@SubstanceSourceMaterial.sourceMaterialState?.toBuilder()
      organismId = this@SubstanceSourceMaterial.organismId?.toBuilder()
      organismName = this@SubstanceSourceMaterial.organismName?.toBuilder()
      parentSubstanceId = this@SubstanceSourceMaterial.parentSubstanceId.map { it.toBuilder() }.toMutableList()
      parentSubstanceName = this@SubstanceSourceMaterial.parentSubstanceName.map { it.toBuilder() }.toMutableList()
      countryOfOrigin = this@SubstanceSourceMaterial.countryOfOrigin.map { it.toBuilder() }.toMutableList()
      geographicalLocation = this@SubstanceSourceMaterial.geographicalLocation.map { it.toBuilder() }.toMutableList()
      developmentStage = this@SubstanceSourceMaterial.developmentStage?.toBuilder()
      fractionDescription = this@SubstanceSourceMaterial.fractionDescription.map { it.toBuilder() }.toMutableList()
      organism = this@SubstanceSourceMaterial.organism?.toBuilder()
      partDescription = this@SubstanceSourceMaterial.partDescription.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Takes no constructor arguments because no field is required. As a subtype of
   * DomainResource.Builder, it can be passed wherever that type is expected.
   */
  public class Builder : DomainResource.Builder() {
    /**
     * id stays a plain kotlin.String and is copied without a builder.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var sourceMaterialClass: CodeableConcept.Builder? = null

    public var sourceMaterialType: CodeableConcept.Builder? = null

    public var sourceMaterialState: CodeableConcept.Builder? = null

    public var organismId: Identifier.Builder? = null

    /**
     * organismName holds a builder of the model's String type, not kotlin.String.
     */
    public var organismName: String.Builder? = null

    /**
     * parentSubstanceId and parentSubstanceName are separate lists; this class does not link the
     * n-th id to the n-th name.
     */
    public var parentSubstanceId: MutableList<Identifier.Builder> = mutableListOf()

    public var parentSubstanceName: MutableList<String.Builder> = mutableListOf()

    public var countryOfOrigin: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * geographicalLocation entries are model Strings, each built separately in list order.
     */
    public var geographicalLocation: MutableList<String.Builder> = mutableListOf()

    public var developmentStage: CodeableConcept.Builder? = null

    public var fractionDescription: MutableList<SubstanceSourceMaterial.FractionDescription.Builder> = mutableListOf()

    /**
     * The single organism is held as a builder, so its nested authors, hybrid and taxonomy can be
     * edited through it before build().
     */
    public var organism: SubstanceSourceMaterial.Organism.Builder? = null

    public var partDescription: MutableList<SubstanceSourceMaterial.PartDescription.Builder> = mutableListOf()

    /**
     * Builds every nested builder and list. For example, a builder holding two partDescription
     * builders and no organism yields a resource with two PartDescriptions, in the same order, and
     * organism set to null.
     */
    public override fun build(): SubstanceSourceMaterial =
      SubstanceSourceMaterial(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        sourceMaterialClass = sourceMaterialClass?.build(),
        sourceMaterialType = sourceMaterialType?.build(),
        sourceMaterialState = sourceMaterialState?.build(),
        organismId = organismId?.build(),
        organismName = organismName?.build(),
        parentSubstanceId = parentSubstanceId.map { it.build() },
        parentSubstanceName = parentSubstanceName.map { it.build() },
        countryOfOrigin = countryOfOrigin.map { it.build() },
        geographicalLocation = geographicalLocation.map { it.build() },
        developmentStage = developmentStage?.build(),
        fractionDescription = fractionDescription.map { it.build() },
        organism = organism?.build(),
        partDescription = partDescription.map { it.build() },
      )
  }
}
