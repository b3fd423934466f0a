package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ImplementationGuide
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionGroupingSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionPageSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionParameterSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionResourceSerializer
import dev.ohs.fhir.model.r4b.serializers.ImplementationGuideDefinitionTemplateSerializer
import kotlinx.serialization.Serializable

/**
 * Serialized form of ImplementationGuide.Definition: every field is nullable with a null default,
 * so any subset may be absent on input.
 */
@Serializable
public data class ImplementationGuideDefinitionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  /**
   * A logical group of resources. Logical groups can be used when building pages.
   */
  public var grouping:
    List<
      @Serializable(with = ImplementationGuideDefinitionGroupingSerializer::class)
      ImplementationGuide.Definition.Grouping
    >? =
    null,
  /**
   * A resource that is part of the implementation guide. Conformance resources (value set,
   * structure definition, conformance statements etc.) are obvious candidates for inclusion, but
   * any kind of resource can be included as an example resource.
   */
  public var resource:
    List<
      @Serializable(with = ImplementationGuideDefinitionResourceSerializer::class)
      ImplementationGuide.Definition.Resource
    >? =
    null,
  /** A page / section in the implementation guide. */
  public var page:
    @Serializable(with = ImplementationGuideDefinitionPageSerializer::class)
    ImplementationGuide.Definition.Page? =
    null,
  /**
   * Defines how IG is built by tools.A set of parameters that defines aspects of how the tools
   * construct the ImplementationGuide. The parameters are no defined in the specification:
   * parameters can be invented by the authors / publishers of the implementation guide, and have
   * meaning between tools that process the implementation guide.
   */
  public var parameter:
    List<
      @Serializable(with = ImplementationGuideDefinitionParameterSerializer::class)
      ImplementationGuide.Definition.Parameter
    >? =
    null,
  /**
   * A template for building resources.A template for building resources. The resources generated
   * using this template should conform to appropriate profiles. This is different to the page
   * templates.
   */
  public var template:
    List<
      @Serializable(with = ImplementationGuideDefinitionTemplateSerializer::class)
      ImplementationGuide.Definition.Template
    >? =
    null,
) {
  /**
   * Absent lists become empty lists, so the model never sees null for them. Together with
   * fromModel, a missing field and an empty array both decode to the same model and are written
   * back as absent. Arguments are positional, so their order must follow the model constructor's
   * parameters.
   */
  public fun toModel(): ImplementationGuide.Definition = ImplementationGuide.Definition(
    id,
    extension ?: emptyList(),
    modifierExtension ?: emptyList(),
    grouping ?: emptyList(),
    resource ?: emptyList(),
    page,
    parameter ?: emptyList(),
    template ?: emptyList(),
  )

  public companion object {
    // Never produces an empty list: each list is either null or has at least one element.
    public fun fromModel(model: ImplementationGuide.Definition): ImplementationGuideDefinitionSurrogate {

      val id: String? = model.id

      // Empty lists are kept as null in the surrogate.
      val extension: List<Extension>? = model.extension
        .let { if (it.isEmpty()) null else it }

      val modifierExtension: List<Extension>? = model.modifierExtension
        .let { if (it.isEmpty()) null else it }

      val grouping: List<ImplementationGuide.Definition.Grouping>? = model.grouping
        .let { if (it.isEmpty()) null else it }

      val resource: List<ImplementationGuide.Definition.Resource>? = model.resource
        .let { if (it.isEmpty()) null else it }

      // Single optional value, passed through as is; no empty-to-null step applies.
      val page: ImplementationGuide.Definition.Page? = model.page

      val parameter: List<ImplementationGuide.Definition.Parameter>? = model.parameter
        .let { if (it.isEmpty()) null else it }

      val template: List<ImplementationGuide.Definition.Template>? = model.template
        .let { if (it.isEmpty()) null else it }

      // Positional like toModel, so this order must match the surrogate's own property order;
      // swapping two list types would not compile, but swapping extension and modifierExtension
      // would.
      return ImplementationGuideDefinitionSurrogate(
        id,
        extension,
        modifierExtension,
        grouping,
        resource,
        page,
        parameter,
        template,
      )
    }
  }
}
