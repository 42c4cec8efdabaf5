package com.brivolin.insider.library.preview;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Why a cover preview is requested, and the order of the request among those of its generator.
 */
public class PreviewLoadPriority
{
   public enum LoadReason
   {
      IN_VIEW
   }

   /**
    * Hands out priorities for one load reason in request order.
    */
   public static class PreviewLoadPriorityGenerator
   {
      private final LoadReason _reason;
      private final AtomicLong _requestCount = new AtomicLong();

      public PreviewLoadPriorityGenerator( final LoadReason reason )
      {
         _reason = reason;
      }

      public PreviewLoadPriority next()
      {
         return new PreviewLoadPriority(_reason, _requestCount.incrementAndGet());
      }
   }

   private final LoadReason _reason;
   private final long _order;

   private PreviewLoadPriority( final LoadReason reason, final long order )
   {
      _reason = reason;
      _order = order;
   }

   public LoadReason getReason()
   {
      return _reason;
   }

   public long getOrder()
   {
      return _order;
   }
}
