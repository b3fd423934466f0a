/*
 * Models the FHIR R4 MedicinalProductIngredient resource as immutable data classes, each paired
 * with a mutable Builder. The types nest: the ingredient holds a list of SpecifiedSubstance and an
 * optional Substance, SpecifiedSubstance holds Strength entries, and Strength holds
 * ReferenceStrength entries; Substance reuses SpecifiedSubstance.Strength rather than its own
 * strength type. toBuilder walks down the tree and turns every nested value into its own builder,
 * and build walks the builders back into new immutable values. Required fields are builder
 * constructor parameters, so no builder exists without them. Serialization goes through the named
 * custom serializers, not generated ones.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.MedicinalProductIngredientSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIngredientSpecifiedSubstanceSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIngredientSpecifiedSubstanceStrengthSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIngredientSubstanceSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only role has no default, so it is the one argument every construction must supply; list fields
 * default to empty lists rather than null, so callers can iterate them without null checks.
 */
@Serializable(with = MedicinalProductIngredientSerializer::class)
@SerialName(value = "MedicinalProductIngredient")
public data class MedicinalProductIngredient(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = listOf(),
  public override val extension: List<Extension> = listOf(),
  public override val modifierExtension: List<Extension> = listOf(),
  public val identifier: Identifier? = null,
  public val role: CodeableConcept,
  public val allergenicIndicator: Boolean? = null,
  public val manufacturer: List<Reference> = listOf(),
  public val specifiedSubstance: List<SpecifiedSubstance> = listOf(),
  public val substance: Substance? = null,
) : DomainResource() {

  /**
   * The builder is created with role first because its constructor demands it, and the other
   * fields are then copied one by one. Null optionals stay null through the safe calls, and each
   * list is mapped into a fresh MutableList. As a worked case, two manufacturer references become
   * two Reference.Builder entries in the same order; adding a third to the builder and building
   * gives three, while this instance still holds two.
   */
  public override fun toBuilder(): Builder {
    // id is copied as a plain kotlin.String because it has no builder form; every other field is
    // turned into its own builder.
    val _builder = Builder(role = this.role.toBuilder())
    _builder.id = this.id
    _builder.meta = this.meta?.toBuilder()
    _builder.implicitRules = this.implicitRules?.toBuilder()
    _builder.language = this.language?.toBuilder()
    _builder.text = this.text?.toBuilder()
    // Each Resource supplies its own toBuilder, so the builder type in this list follows the
    // concrete resource held in contained.
    _builder.contained = this.contained.map {
      it.toBuilder()
    }.toMutableList()

    _builder.extension = this.extension.map {
      it.toBuilder()
    }.toMutableList()

    _builder.modifierExtension = this.modifierExtension.map {
      it.toBuilder()
    }.toMutableList()

    _builder.identifier = this.identifier?.toBuilder()
    // allergenicIndicator has a toBuilder call, so this Boolean is the package's own element type,
    // not kotlin.Boolean; this is also why id is spelled out as kotlin.String.
    _builder.allergenicIndicator = this.allergenicIndicator?.toBuilder()
    _builder.manufacturer = this.manufacturer.map {
      it.toBuilder()
    }.toMutableList()

    _builder.specifiedSubstance = this.specifiedSubstance.map {
      it.toBuilder()
    }.toMutableList()

    _builder.substance = this.substance?.toBuilder()
    return _builder
  }

  /**
   * Every field except role is a var that defaults to null or an empty list, so fields can be set
   * in any order before build is called.
   */
  public class Builder(
    public var role: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    public var allergenicIndicator: Boolean.Builder? = null

    public var id: kotlin.String? = null

    public var identifier: Identifier.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var meta: Meta.Builder? = null

    public var substance: Substance.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var manufacturer: MutableList<Reference.Builder> = mutableListOf()

    public var specifiedSubstance: MutableList<SpecifiedSubstance.Builder> = mutableListOf()

    /**
     * Every nested builder is built again on each call, so two calls to build give two separate
     * object graphs from the same builder state. List order is kept because map preserves element
     * order.
     */
    override fun build(): MedicinalProductIngredient = MedicinalProductIngredient(
      id = this.id,
      meta = this.meta?.build(),
      implicitRules = this.implicitRules?.build(),
      language = this.language?.build(),
      text = this.text?.build(),
      contained = this.contained.map {
        it.build()
      },
      extension = this.extension.map {
        it.build()
      },
      modifierExtension = this.modifierExtension.map {
        it.build()
      },
      identifier = this.identifier?.build(),
      role = this.role.build(),
      allergenicIndicator = this.allergenicIndicator?.build(),
      manufacturer = this.manufacturer.map {
        it.build()
      },
      specifiedSubstance = this.specifiedSubstance.map {
        it.build()
      },
      substance = this.substance?.build()
    )
  }

  /**
   * code and group are both required, so its builder takes them as constructor arguments;
   * confidentiality is optional and strength defaults to empty.
   */
  @Serializable(with = MedicinalProductIngredientSpecifiedSubstanceSerializer::class)
  public data class SpecifiedSubstance(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = listOf(),
    public override val modifierExtension: List<Extension> = listOf(),
    public val code: CodeableConcept,
    public val group: CodeableConcept,
    public val confidentiality: CodeableConcept? = null,
    public val strength: List<Strength> = listOf(),
  ) : BackboneElement() {

    /**
     * Follows the same pattern as the outer toBuilder: required builders go into the constructor,
     * and strength entries are mapped into a fresh mutable list of Strength.Builder.
     */
    public fun toBuilder(): Builder {
      val _builder = Builder(code = this.code.toBuilder(), group = this.group.toBuilder())
      _builder.id = this.id
      _builder.extension = this.extension.map {
        it.toBuilder()
      }.toMutableList()

      _builder.modifierExtension = this.modifierExtension.map {
        it.toBuilder()
      }.toMutableList()

      _builder.confidentiality = this.confidentiality?.toBuilder()
      _builder.strength = this.strength.map {
        it.toBuilder()
      }.toMutableList()

      return _builder
    }

    public class Builder(
      public var code: CodeableConcept.Builder,
      public var group: CodeableConcept.Builder,
    ) {
      public var confidentiality: CodeableConcept.Builder? = null

      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var strength: MutableList<Strength.Builder> = mutableListOf()

      /**
       * A strength list left empty builds to an empty list, so the result never holds a null list.
       */
      public open fun build(): SpecifiedSubstance = SpecifiedSubstance(
        id = this.id,
        extension = this.extension.map {
          it.build()
        },
        modifierExtension = this.modifierExtension.map {
          it.build()
        },
        code = this.code.build(),
        group = this.group.build(),
        confidentiality = this.confidentiality?.build(),
        strength = this.strength.map {
          it.build()
        }
      )
    }

    /**
     * presentation is the only required Ratio. presentationLowLimit, concentration and
     * concentrationLowLimit are optional Ratios beside it, and country and referenceStrength are
     * lists that default to empty.
     */
    @Serializable(with = MedicinalProductIngredientSpecifiedSubstanceStrengthSerializer::class)
    public data class Strength(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = listOf(),
      public override val modifierExtension: List<Extension> = listOf(),
      public val presentation: Ratio,
      public val presentationLowLimit: Ratio? = null,
      public val concentration: Ratio? = null,
      public val concentrationLowLimit: Ratio? = null,
      public val measurementPoint: String? = null,
      public val country: List<CodeableConcept> = listOf(),
      public val referenceStrength: List<ReferenceStrength> = listOf(),
    ) : BackboneElement() {

      public fun toBuilder(): Builder {
        // presentation is the required field, so it is passed to the constructor; an entry holding
        // only presentation yields a builder whose optional fields are null and whose lists are
        // empty.
        val _builder = Builder(presentation = this.presentation.toBuilder())
        _builder.id = this.id
        _builder.extension = this.extension.map {
          it.toBuilder()
        }.toMutableList()

        _builder.modifierExtension = this.modifierExtension.map {
          it.toBuilder()
        }.toMutableList()

        _builder.presentationLowLimit = this.presentationLowLimit?.toBuilder()
        _builder.concentration = this.concentration?.toBuilder()
        _builder.concentrationLowLimit = this.concentrationLowLimit?.toBuilder()
        // measurementPoint is turned into a builder, so String here is the package's element type,
        // not kotlin.String.
        _builder.measurementPoint = this.measurementPoint?.toBuilder()
        _builder.country = this.country.map {
          it.toBuilder()
        }.toMutableList()

        _builder.referenceStrength = this.referenceStrength.map {
          it.toBuilder()
        }.toMutableList()

        return _builder
      }

      /**
       * Builders hold mutable lists of child builders, so editing a child builder in place changes
       * what the next build produces for that entry.
       */
      public class Builder(
        public var presentation: Ratio.Builder,
      ) {
        public var concentration: Ratio.Builder? = null

        public var concentrationLowLimit: Ratio.Builder? = null

        public var id: kotlin.String? = null

        public var measurementPoint: String.Builder? = null

        public var presentationLowLimit: Ratio.Builder? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var country: MutableList<CodeableConcept.Builder> = mutableListOf()

        public var referenceStrength: MutableList<ReferenceStrength.Builder> = mutableListOf()

        /**
         * Each referenceStrength builder is built in turn, so the nested ReferenceStrength values
         * are created fresh along with this Strength.
         */
        public open fun build(): Strength = Strength(
          id = this.id,
          extension = this.extension.map {
            it.build()
          },
          modifierExtension = this.modifierExtension.map {
            it.build()
          },
          presentation = this.presentation.build(),
          presentationLowLimit = this.presentationLowLimit?.build(),
          concentration = this.concentration?.build(),
          concentrationLowLimit = this.concentrationLowLimit?.build(),
          measurementPoint = this.measurementPoint?.build(),
          country = this.country.map {
            it.build()
          },
          referenceStrength = this.referenceStrength.map {
            it.build()
          }
        )
      }

      /**
       * ReferenceStrength is the deepest level of the tree. strength is required, while substance,
       * strengthLowLimit and measurementPoint may be null.
       */
      @Serializable(with =
          MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSerializer::class)
      public data class ReferenceStrength(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = listOf(),
        public override val modifierExtension: List<Extension> = listOf(),
        public val substance: CodeableConcept? = null,
        public val strength: Ratio,
        public val strengthLowLimit: Ratio? = null,
        public val measurementPoint: String? = null,
        public val country: List<CodeableConcept> = listOf(),
      ) : BackboneElement() {

        public fun toBuilder(): Builder {
          // The builder starts from the required strength Ratio; the optional fields copied below
          // stay null when they are null here.
          val _builder = Builder(strength = this.strength.toBuilder())
          _builder.id = this.id
          _builder.extension = this.extension.map {
            it.toBuilder()
          }.toMutableList()

          _builder.modifierExtension = this.modifierExtension.map {
            it.toBuilder()
          }.toMutableList()

          _builder.substance = this.substance?.toBuilder()
          _builder.strengthLowLimit = this.strengthLowLimit?.toBuilder()
          _builder.measurementPoint = this.measurementPoint?.toBuilder()
          _builder.country = this.country.map {
            it.toBuilder()
          }.toMutableList()

          return _builder
        }

        public class Builder(
          public var strength: Ratio.Builder,
        ) {
          public var id: kotlin.String? = null

          public var measurementPoint: String.Builder? = null

          public var strengthLowLimit: Ratio.Builder? = null

          public var substance: CodeableConcept.Builder? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var country: MutableList<CodeableConcept.Builder> = mutableListOf()

          /**
           * No validation happens here. The result is exactly what the builder fields hold, with
           * nulls passed through for optional values.
           */
          public open fun build(): ReferenceStrength = ReferenceStrength(
            id = this.id,
            extension = this.extension.map {
              it.build()
            },
            modifierExtension = this.modifierExtension.map {
              it.build()
            },
            substance = this.substance?.build(),
            strength = this.strength.build(),
            strengthLowLimit = this.strengthLowLimit?.build(),
            measurementPoint = this.measurementPoint?.build(),
            country = this.country.map {
              it.build()
            }
          )
        }
      }
    }
  }

  /**
   * Substance holds its strength entries as SpecifiedSubstance.Strength, so any change to that
   * type's fields or builder also changes how Substance builds and copies.
   */
  @Serializable(with = MedicinalProductIngredientSubstanceSerializer::class)
  public data class Substance(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = listOf(),
    public override val modifierExtension: List<Extension> = listOf(),
    public val code: CodeableConcept,
    public val strength: List<SpecifiedSubstance.Strength> = listOf(),
  ) : BackboneElement() {

    public fun toBuilder(): Builder {
      val _builder = Builder(code = this.code.toBuilder())
      _builder.id = this.id
      _builder.extension = this.extension.map {
        it.toBuilder()
      }.toMutableList()

      _builder.modifierExtension = this.modifierExtension.map {
        it.toBuilder()
      }.toMutableList()

      // Each entry becomes a SpecifiedSubstance.Strength.Builder, the same builder type that
      // SpecifiedSubstance uses for its own strength list.
      _builder.strength = this.strength.map {
        it.toBuilder()
      }.toMutableList()

      return _builder
    }

    public class Builder(
      public var code: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var strength: MutableList<SpecifiedSubstance.Strength.Builder> = mutableListOf()

      /**
       * code is required and always built; when no strength entries were added, strength becomes
       * an empty list.
       */
      public open fun build(): Substance = Substance(
        id = this.id,
        extension = this.extension.map {
          it.build()
        },
        modifierExtension = this.modifierExtension.map {
          it.build()
        },
        code = this.code.build(),
        strength = this.strength.map {
          it.build()
        }
      )
    }
  }

  /**
   * The companion object declares no members, but it gives extension functions a
   * MedicinalProductIngredient.Companion receiver to attach to.
   */
  public companion object {

  }
}
