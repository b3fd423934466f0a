/*
 * Holds an ImplementationGuide.Definition in a form kotlinx.serialization can encode and decode,
 * with nullable lists for the wire and non-null lists for the model. toModel and fromModel convert
 * in opposite directions, so a definition can be decoded into this class and then turned into the
 * model, or the reverse for encoding. An empty list and a missing list both become null here, so
 * they come out the same after a round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionGroupingSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionPageSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionParameterSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionResourceSerializer
import dev.ohs.fhir.model.r4.serializers.ImplementationGuideDefinitionTemplateSerializer
import kotlinx.serialization.Serializable

/**
 * The annotations on each list's element type pick the serializer used for every element, not for
 * the list itself.
 */
@Serializable
public data class ImplementationGuideDefinitionSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var grouping:
    List<
      @Serializable(with = ImplementationGuideDefinitionGroupingSerializer::class)
      ImplementationGuide.Definition.Grouping
    >? =
    null,
  public var resource:
    List<
      @Serializable(with = ImplementationGuideDefinitionResourceSerializer::class)
      ImplementationGuide.Definition.Resource
    >? =
    null,
  public var page:
    @Serializable(with = ImplementationGuideDefinitionPageSerializer::class)
    ImplementationGuide.Definition.Page? =
    null,
  public var parameter:
    List<
      @Serializable(with = ImplementationGuideDefinitionParameterSerializer::class)
      ImplementationGuide.Definition.Parameter
    >? =
    null,
  public var template:
    List<
      @Serializable(with = ImplementationGuideDefinitionTemplateSerializer::class)
      ImplementationGuide.Definition.Template
    >? =
    null
) {
  /**
   * Each missing list becomes emptyList(), so model code never gets null for a list; id and page
   * stay nullable and are copied as they are.
   */
  public fun toModel(): ImplementationGuide.Definition =
    ImplementationGuide.Definition(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      grouping = grouping ?: emptyList(),
      resource = resource ?: emptyList(),
      page = page,
      parameter = parameter ?: emptyList(),
      template = template ?: emptyList(),
    )

  public companion object {
    // Reverses toModel: for example, a model with grouping = [] gives grouping = null here, and
    // toModel turns that back into an empty list.
    public fun fromModel(model: ImplementationGuide.Definition): ImplementationGuideDefinitionSurrogate {
      val id = model.id
      // ifEmpty gives null only for an empty list; a list with items is passed on as the same
      // list.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val grouping = model.grouping.ifEmpty { null }
      val resource = model.resource.ifEmpty { null }
      val page = model.page
      val parameter = model.parameter.ifEmpty { null }
      val template = model.template.ifEmpty { null }

      return ImplementationGuideDefinitionSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        grouping = grouping,
        resource = resource,
        page = page,
        parameter = parameter,
        template = template,
      )
    }
  }
}
